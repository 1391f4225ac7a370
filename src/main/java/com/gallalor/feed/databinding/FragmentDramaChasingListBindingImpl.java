/*
 * Binds the drama chasing list layout and routes taps on the action text to the fragment's click
 * proxy. The constructor casts the five slots filled by mapBindings into the parent's fields,
 * builds one click listener tied to this binding, and calls invalidateAll, whose flag 0x2 makes
 * the next executeBindings attach that listener. setFragment only stores the proxy and sets flag
 * 0x1. The listener reads the field at click time, so changing the proxy needs no rebind of the
 * view. Dirty flags are a long guarded by this and are read and cleared together in
 * executeBindings.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.BR;
import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedDramaChasingListFragment;

import unnamed.ClickListenerHolder;

public class FragmentDramaChasingListBindingImpl extends FragmentDramaChasingListBinding implements ClickListenerHolder.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root (slot 0) and actionText (slot 1) are absent here because they are found by
        // binding tags rather than by id.
        sViewsWithIds.put(R.id.emptyLay, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.dramaRv, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentDramaChasingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDramaChasingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerHolder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, kept apart from 0x1 so that setFragment alone does
                // not reattach the listener.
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
        boolean variableSet = true;
        // Only BR.fragment is accepted; any other id returns false so the caller knows this layout
        // has no such variable. The cast throws ClassCastException if variable is not a
        // ClickProxy.
        if (BR.fragment == variableId) {
            setFragment((FeedDramaChasingListFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable FeedDramaChasingListFragment.ClickProxy Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Sets the bit under the same lock executeBindings uses to read and clear the flags,
            // so a concurrent pass cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // Example: after the first pass the flags are 0; setFragment makes them 0x1, and the
        // scheduled pass sees 0x1 & 0x2 == 0 and leaves actionText untouched.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind, flag 0x2 from invalidateAll, attaches the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionText.setOnClickListener(mCallback1);
        }
    }

    // Forwards clicks on the action text to the bound click proxy
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // Copies the field to a local so the null check and the call see the same proxy; with no
        // proxy set the tap is ignored. sourceId and view are not consulted because this binding
        // has a single listener.
        FeedDramaChasingListFragment.ClickProxy fragment = this.fragment;
        if (fragment != null) {
            fragment.gotoDramaPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
