/*
 * Concrete binding for the withdraw-succeed dialog. A static table gives ten view ids the slots 1
 * to 10, mapBindings collects them with the root into an 11-slot array, and the private
 * constructor casts each slot into the matching parameter of the parent constructor. With no
 * variables or observed fields, the dirty flag set by invalidateAll is simply cleared by
 * executeBindings.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public class DialogWithdrawSucceedBindingImpl extends DialogWithdrawSucceedBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero while a rebind is pending; every access holds the lock on this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registration order differs from constructor order: btn_confirm is slot 8 and cancelIv is
        // slot 9, which bindings[8] and bindings[9] read as btnConfirm and cancelIv. Renumbering
        // one side means renumbering the other.
        sViewsWithIds.put(R.id.contentLay, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_withdraw_type, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.withdraw_amount, 5);
        sViewsWithIds.put(R.id.withdraw_unit, 6);
        sViewsWithIds.put(R.id.tips_gold_added, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.cancelIv, 9);
        sViewsWithIds.put(R.id.ad_container, 10);
    }

    public DialogWithdrawSucceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 counts the root in slot 0 plus the highest slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogWithdrawSucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeFrameLayout) bindings[10], (AppCompatImageView) bindings[8], (ImageView) bindings[9], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[7], (TextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        // Starts with every bit set; invalidateAll then replaces it with 1 and schedules the first
        // executeBindings.
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
