/*
 * Binds the withdraw record layout to a record view model and a click proxy. A new view model, or
 * a change to its empty-state LiveData, sets a dirty bit, and the next pass recomputes the empty
 * label's visibility. The full-rebind bit also attaches three listener holders, each with a fixed
 * source id. Clicks reach _internalCallbackOnClick, which forwards to the proxy stored at that
 * moment.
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
import com.gallalor.feed.ui.fragment.FeedWithdrawRecordFragment;
import com.gallalor.feed.viewmodel.WithdrawRecordViewModel;

import unnamed.ClickListenerHolder;

/** Clicks: ivBack (1) onBack, tvSubtitle (2) onRecordRule, tvTip (3) onGotoMakeMoney; tvEmpty (4) shows while viewModel.isEmpty. */
public class FragmentFeedWithdrawRecordBindingImpl extends FragmentFeedWithdrawRecordBinding implements ClickListenerHolder.ClickListener {
    /**
     * Slots 5 to 17 for the views found by id; slots 1 to 4 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flTranslucent, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
        sViewsWithIds.put(R.id.tvWithdrawBalance, 9);
        sViewsWithIds.put(R.id.tvEarned, 10);
        sViewsWithIds.put(R.id.tvTotal, 11);
        sViewsWithIds.put(R.id.flRoot, 12);
        sViewsWithIds.put(R.id.tvRecordTitle, 13);
        sViewsWithIds.put(R.id.llContent, 14);
        sViewsWithIds.put(R.id.flContainer, 15);
        sViewsWithIds.put(R.id.refreshLayout, 16);
        sViewsWithIds.put(R.id.rvRecord, 17);
    }

    /**
     * Field initialisers run before the constructor body, so these holders exist before
     * invalidateAll schedules the first pass.
     */
    private final View.OnClickListener mCallback1 = new ClickListenerHolder(this, 1);
    private final View.OnClickListener mCallback2 = new ClickListenerHolder(this, 2);
    private final View.OnClickListener mCallback3 = new ClickListenerHolder(this, 3);
    /**
     * Slot 3, also passed to the parent; kept here so the click listener can be set.
     */
    @NonNull
    private final android.widget.TextView tvTip;
    @NonNull
    private final android.widget.TextView tvEmpty;
    /**
     * Bits: 0x1 empty-state LiveData changed, 0x2 view model set, 0x8 full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFeedWithdrawRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, four tagged views at 1 to 4, and thirteen views found by
        // id at 5 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentFeedWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for the isEmpty LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags on the tagged views once they have been captured; ivBack and
        // tvSubtitle are reached through parent fields.
        this.ivBack.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[3];
        this.tvTip.setTag(null);
        this.tvEmpty = (android.widget.TextView) bindings[4];
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which both blocks of executeBindings test, because 0xB includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two declared variables; other ids leave the state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawRecordViewModel) variable);
        } else if (BR.proxyClick == variableId) {
            setProxyClick((FeedWithdrawRecordFragment.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable WithdrawRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch isEmpty from the new model and re-register the
            // observation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setProxyClick(@Nullable FeedWithdrawRecordFragment.ClickProxy proxyClick) {
        this.proxyClick = proxyClick;
        // Stores the proxy with no dirty bit and no rebind, because _internalCallbackOnClick reads
        // it only when a click happens.
        notifyPropertyChanged(BR.proxyClick);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change on observed slot 0, the isEmpty LiveData, is accepted; it sets
        // bit 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xB = 0x1 | 0x2 | 0x8. For example, a LiveData update gives dirtyFlags 0x1; 0x1 & 0xB is
        // non-zero, so the visibility is recomputed, while 0x1 & 0x8 is zero and the listeners are
        // left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<Boolean> isEmpty = viewModel != null ? viewModel.isEmpty() : null;
            // Moves the slot 0 observation to the current LiveData, or drops it when the model is
            // null, so later updates arrive through onFieldChange.
            updateLiveDataRegistration(0, isEmpty);
            // A null model, LiveData or value all unbox to false, so the empty label becomes GONE.
            boolean empty = safeUnbox(isEmpty != null ? isEmpty.getValue() : null);
            this.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached only on a full rebind; tvEmpty gets none.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvSubtitle.setOnClickListener(mCallback2);
            this.tvTip.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        FeedWithdrawRecordFragment.ClickProxy proxyClick = this.proxyClick;
        // Without a proxy, clicks are ignored.
        if (proxyClick == null) return;
        // Ids 1 to 3 match the holders built above; any other id matches no case and does nothing.
        switch (sourceId) {
            case 1: proxyClick.onBack(); break;
            case 2: proxyClick.onRecordRule(); break;
            case 3: proxyClick.onGotoMakeMoney(); break;
        }
    }
}
