/*
 * Concrete binding for activity_feed_webview that drives one thing: the title bar's visibility,
 * taken from mIsShowTitleBar. Two dirty bits track work: 0x1 means the variable changed and 0x2
 * means a full rebind. setIsShowTitleBar sets its bit and asks for a rebind; executeBindings
 * clears all bits under the lock, then writes the visibility. The constructor maps five slots,
 * clears the binding tags and invalidates, so the first pass applies the flag.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.BR;
import com.gallalor.feed.R;

public class ActivityFeedWebviewBindingImpl extends ActivityFeedWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // titleBar (slot 1) is found by its binding tag: its visibility follows isShowTitleBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.flWebContainer, 3);
        sViewsWithIds.put(R.id.pbLoad, 4);
    }

    public ActivityFeedWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the tagged titleBar at 1, and the id-mapped views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings' 0x3 mask still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.isShowTitleBar == variableId) {
            // A value that is not a Boolean throws ClassCastException; null is accepted and later
            // treated as false.
            setIsShowTitleBar((Boolean) variable);
            return true;
        }
        // Any other id is rejected, including the feed BR ids that other layouts use.
        return false;
    }

    @Override
    public void setIsShowTitleBar(@Nullable Boolean IsShowTitleBar) {
        this.mIsShowTitleBar = IsShowTitleBar;
        synchronized(this) {
            // Set under the same lock that executeBindings uses, so a change can't be lost between
            // its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowTitleBar);
        // The bits are ORed together, so several changes made before the next pass are applied
        // together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isShowTitleBar ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: null gives false from safeUnbox and so GONE; TRUE gives VISIBLE.
            this.titleBar.setVisibility(safeUnbox(mIsShowTitleBar) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowTitleBar
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
