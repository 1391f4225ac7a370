/*
 * Binds the drama square layout to a single variable, a search click handler. The view at slot 1
 * gets one listener holder on the first full rebind. A click calls onClick, which forwards to the
 * handler stored at that moment. Setting the handler marks bit 0x1 and requests a rebind, but
 * executeBindings acts only on the full-rebind bit 0x2.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.BR;
import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedDramaSquareFragment;

public class FragmentFeedDramaSquareBindingImpl extends FragmentFeedDramaSquareBinding implements unnamed.ClickListenerHolder.ClickListener {
  /**
   * Slots 2 to 5 for the four views found by id; slot 1 is not listed because that view is found
   * by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flTranslucent, 2);
    sViewsWithIds.put(R.id.adVipView, 3);
    sViewsWithIds.put(R.id.tab, 4);
    sViewsWithIds.put(R.id.vp2, 5);
  }
  /**
   * The clickable view at slot 1, kept here because the parent has no field for it.
   */
  @NonNull
  private final View mboundView1;
  @NonNull
  private final View.OnClickListener mCallback1;
  /**
   * Bit 0x1 means the handler was set and bit 0x2 means a full rebind. The field is all ones until
   * the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFeedDramaSquareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, the clickable view at 1, and the four id views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentFeedDramaSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2],
        (com.gallalor.feed.widget.AdVipCountdownView) bindings[3],
        (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4],
        (androidx.viewpager2.widget.ViewPager2) bindings[5]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to onClick, which ignores it because there is only one clickable
    // view.
    mCallback1 = new unnamed.ClickListenerHolder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Any other id returns false and leaves the state untouched.
    if (BR.click != variableId) return false;
    setClick((FeedDramaSquareFragment.SearchClickHandler) variable);
    return true;
  }

  @Override
  public void setClick(@Nullable FeedDramaSquareFragment.SearchClickHandler click) {
    this.mClick = click;
    synchronized(this) {
      // Sets bit 0x1, which executeBindings does not test; the handler is read only at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind attaches the listener. A setClick alone gives flags 0x1 and skips this
    // block.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    FeedDramaSquareFragment.SearchClickHandler click = this.mClick;
    // With no handler set, the click is ignored.
    if (click != null) {
      click.onSearchClick();
    }
  }
}
