/*
 * Concrete binding for the task-undone dialog. Eleven view ids get slots 1 to 11 in a static
 * table, mapBindings collects them with the root in slot 0 into a 12-slot array, and the private
 * constructor casts each slot into the parent's parameters. There are no variables or observed
 * fields, so binding work reduces to setting and clearing a dirty flag under a lock on this.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public class DialogWithdrawTaskUndoneBindingImpl extends DialogWithdrawTaskUndoneBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers tie each id to a bindings[n] cast below. task_count is slot 9 and
        // task_done_count is slot 8, so bindings[9] becomes taskCount and bindings[8] becomes
        // taskDoneCount; swapping them would swap the two counters.
        sViewsWithIds.put(R.id.contentLay, 1);
        sViewsWithIds.put(R.id.dialog_bg, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.task_lay, 4);
        sViewsWithIds.put(R.id.icon_task, 5);
        sViewsWithIds.put(R.id.task_title, 6);
        sViewsWithIds.put(R.id.task_progress, 7);
        sViewsWithIds.put(R.id.task_done_count, 8);
        sViewsWithIds.put(R.id.task_count, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
    }

    public DialogWithdrawTaskUndoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus the root in slot 0.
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
            // True from construction or invalidateAll until executeBindings clears the flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change requests a rebind.
        return false;
    }

    private DialogWithdrawTaskUndoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeFrameLayout) bindings[11], (ShapeTextView) bindings[10], (ConstraintLayout) bindings[1], (ShapeView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (ShapeConstraintLayout) bindings[4], (ProgressBar) bindings[7], (TextView) bindings[6]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag leaves this binding recorded on the
        // root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
