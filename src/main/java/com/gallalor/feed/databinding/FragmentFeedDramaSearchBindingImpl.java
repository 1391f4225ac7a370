/*
 * Binds the drama search layout to a search view model and a click proxy. Setting either variable,
 * or a change to the view model's history LiveData reported through onFieldChange, ORs a bit into
 * mDirtyFlags. executeBindings then takes and clears the flags under the lock and updates only the
 * parts whose bits are set. The back, clear-input, cancel and delete-history clicks go through
 * listener holders built with fixed source ids, and onClick forwards each id to the current proxy.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import com.gallalor.feed.BR;
import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedDramaSearchFragment;
import com.gallalor.feed.viewmodel.DramaSearchViewModel;

public class FragmentFeedDramaSearchBindingImpl extends FragmentFeedDramaSearchBinding implements unnamed.ClickListenerHolder.ClickListener {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flTranslucent, 6);
    sViewsWithIds.put(R.id.ivSearch, 7);
    sViewsWithIds.put(R.id.searchEditText, 8);
    sViewsWithIds.put(R.id.emptyLay, 9);
    sViewsWithIds.put(R.id.tvTitle, 10);
    sViewsWithIds.put(R.id.rvResult, 11);
    sViewsWithIds.put(R.id.textTitle, 12);
    sViewsWithIds.put(R.id.rvRecommend, 13);
    sViewsWithIds.put(R.id.smartRefreshLayout, 14);
    sViewsWithIds.put(R.id.rvHot, 15);
  }
  /**
   * Assigned once in the constructor, one holder per clickable view.
   */
  @NonNull
  private final View.OnClickListener mCallback1, mCallback2, mCallback3, mCallback4;
  /**
   * Bits: 0x1 history LiveData changed, 0x2 view model set, 0x4 click proxy set, 0x8 full rebind.
   * The field is all ones until the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFeedDramaSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root and five tagged views at 0 to 5, and the ten views looked up by id
    // at 6 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private FragmentFeedDramaSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observed slot 0 for the history LiveData used in
    // executeBindings; two view parameters are passed as null.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[7],
        (androidx.recyclerview.widget.RecyclerView) bindings[15], (android.widget.LinearLayout) bindings[5],
        (android.widget.FrameLayout) bindings[6], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2],
        (androidx.core.widget.NestedScrollView) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[11],
        (androidx.recyclerview.widget.RecyclerView) bindings[13], (com.hjq.shape.view.ShapeEditText) bindings[8], null,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3],
        (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14], (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[12], null);
    // Clears the binding tags on slots 0 to 5 once those views have been captured.
    for (int i = 0; i <= 5; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    // Each holder carries the source id that onClick switches on: 1 back, 2 clear input, 3 search
    // input, 4 clear history.
    mCallback1 = new unnamed.ClickListenerHolder(this, 1);
    mCallback2 = new unnamed.ClickListenerHolder(this, 2);
    mCallback3 = new unnamed.ClickListenerHolder(this, 3);
    mCallback4 = new unnamed.ClickListenerHolder(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is set, yet it covers both blocks of executeBindings, because the visibility
      // mask 0xB includes it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the two declared variables, so a caller can tell that an unknown id
    // was ignored.
    if (BR.viewModel == variableId) {
      setViewModel((DramaSearchViewModel) variable);
    } else if (BR.proxyClick == variableId) {
      setProxyClick((FeedDramaSearchFragment.ProxyClick) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable DramaSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass read hasHistory from the new model and move the LiveData
      // observation to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setProxyClick(@Nullable FeedDramaSearchFragment.ProxyClick proxyClick) {
    this.mProxyClick = proxyClick;
    synchronized(this) {
      // No block in executeBindings tests bit 0x4. onClick reads mProxyClick when the click
      // happens, so a new proxy takes effect without any view update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.proxyClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the history LiveData; only a whole-value change on it (BR._all) is accepted and
    // sets bit 0x1.
    if (localFieldId != 0 || fieldId != BR._all) return false;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xB is 0x1 | 0x2 | 0x8, so a LiveData change, a new view model or a full rebind each
    // recompute the history row's visibility. For example, after only setViewModel, dirtyFlags is
    // 0x2: this block runs and the listener block does not.
    if ((dirtyFlags & 0xBL) != 0) {
      MutableLiveData<Boolean> viewModelHasHistory = mViewModel != null ? mViewModel.getHasHistory() : null;
      // Points slot 0 at the current LiveData, or clears it when there is no model, so later value
      // changes come back through onFieldChange.
      updateLiveDataRegistration(0, viewModelHasHistory);
      // A missing model, a null LiveData or a null value all unbox to false, which hides the
      // history row.
      boolean hasHistory = safeUnbox(viewModelHasHistory != null ? viewModelHasHistory.getValue() : null);
      this.llHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
    }
    // Listeners are attached only on a full rebind; the holders stay the same for the life of the
    // binding.
    if ((dirtyFlags & 0x8L) != 0) {
      this.ivBack.setOnClickListener(mCallback1);
      this.inputClearIv.setOnClickListener(mCallback2);
      this.tvCancel.setOnClickListener(mCallback3);
      this.ivDelete.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    FeedDramaSearchFragment.ProxyClick proxyClick = this.mProxyClick;
    // A click with no proxy set is dropped.
    if (proxyClick == null) return;
    switch (sourceId) {
      case 1: proxyClick.onBack(); break;
      case 2: proxyClick.onClearInput(); break;
      case 3: proxyClick.onSearchInput(); break;
      case 4: proxyClick.onClearHistory(); break;
    }
  }
}
