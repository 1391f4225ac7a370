/*
 * Concrete binding for the withdraw-failed dialog. A static table assigns each of eleven view ids
 * a slot from 1 to 11, mapBindings fills a 12-slot array with slot 0 holding the root, and the
 * private constructor casts the slots into the parent's constructor. There are no variables or
 * observed fields, so executeBindings only clears the dirty flag that invalidateAll sets, and that
 * flag is read and written under a lock on this.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public class DialogWithdrawFailedBindingImpl extends DialogWithdrawFailedBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slot numbers are indices into the array from mapBindings and must match the bindings[n]
     * casts in the private constructor; for example btn_bind is slot 10 and becomes bindButton.
     */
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
        sViewsWithIds.put(R.id.contentLay, 1);
        sViewsWithIds.put(R.id.bgIv, 2);
        sViewsWithIds.put(R.id.withdraw_type_icon, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.withdraw_amount, 5);
        sViewsWithIds.put(R.id.withdraw_unit, 6);
        sViewsWithIds.put(R.id.money_group, 7);
        sViewsWithIds.put(R.id.tip_failed_msg, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_bind, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
    }

    public DialogWithdrawFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, 11, because slot 0 holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogWithdrawFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeFrameLayout) bindings[11], (ImageView) bindings[2], (ShapeTextView) bindings[10], (ShapeTextView) bindings[9], (ConstraintLayout) bindings[1], (Group) bindings[7], (AppCompatTextView) bindings[8], (TextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[6]);
        // -1 marks all bits dirty; invalidateAll then sets 1 and requests the first rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so the
        // library can find the binding from the view later.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
