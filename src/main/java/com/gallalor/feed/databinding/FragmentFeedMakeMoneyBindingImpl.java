/*
 * Concrete binding for the make-money layout: it locates every view once, keeps the root scroll
 * view, and wires a single click listener on the withdraw text to the handler that the fragment
 * sets. Construction maps the inflated tree into a 14-slot array and passes the slots to the
 * parent in its parameter order. It then clears the binding tags and calls invalidateAll, so the
 * first executeBindings attaches the listener. setClickHandler and invalidateAll record bits in
 * mDirtyFlags under the instance lock, and executeBindings takes and clears those bits in one
 * locked step. Clicks arrive through a ClickListenerHolder that calls back into
 * _internalCallbackOnClick, which reads the current handler every time.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.gallalor.feed.BR;

import unnamed.ClickListenerHolder;

public class FragmentFeedMakeMoneyBindingImpl extends FragmentFeedMakeMoneyBinding implements ClickListenerHolder.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Maps view ids to binding slots. Slot 0 (the root) and slot 1 (withdrawTv) are absent and
        // are found by tag instead. For example, R.id.taskRv lands in slot 13 and becomes
        // taskRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBgView, 2);
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.topLay, 4);
        sViewsWithIds.put(R.id.topTv1, 5);
        sViewsWithIds.put(R.id.topTv2, 6);
        sViewsWithIds.put(R.id.topTv3, 7);
        sViewsWithIds.put(R.id.withdrawTvFingerView, 8);
        sViewsWithIds.put(R.id.adLay, 9);
        sViewsWithIds.put(R.id.ad_container, 10);
        sViewsWithIds.put(R.id.bottomBgView, 11);
        sViewsWithIds.put(R.id.titleTv, 12);
        sViewsWithIds.put(R.id.taskRv, 13);
    }

    /**
     * Root NestedScrollView taken from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Built once in the constructor and reused on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bit 0x1: clickHandler changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentFeedMakeMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot in use, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFeedMakeMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (com.hjq.shape.view.ShapeView) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the mapping marker left on the view. setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.withdrawTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerHolder(this, 1);
        // Sets the full-rebind bit, so the listener is attached on the first pending-bindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which is the one bit that
                // makes executeBindings reattach the listener.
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
        // Any id other than BR.clickProxy returns false, telling the caller the variable was not
        // taken. A value of the wrong type throws ClassCastException at the cast.
        if (BR.clickProxy == variableId) {
            setClickHandler((com.gallalor.feed.ui.fragment.FeedMakeMoneyFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.gallalor.feed.ui.fragment.FeedMakeMoneyFragment.ClickProxy ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings tests 0x2 alone, so the listener is not
            // reattached. It does not need to be, because the click path reads the field live.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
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
            // Snapshot and clear in a single locked step, so a change made while binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.withdrawTv.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.gallalor.feed.ui.fragment.FeedMakeMoneyFragment.ClickProxy clickHandler = this.clickHandler;



        // The handler was read once into a local, so a concurrent setClickHandler(null) cannot
        // slip in between the check and the call. sourceId is ignored because there is only one
        // listener, and a null handler makes the click do nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onWithdrawPageClick();
        }
    }
}
