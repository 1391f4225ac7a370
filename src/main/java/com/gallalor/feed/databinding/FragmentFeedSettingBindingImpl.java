/*
 * Binds the feed settings layout, which has no variables and no observed fields. The constructor
 * maps seven views from the inflated tree, passes six to the base class, clears the tags on the
 * bound views and requests the first bind. executeBindings reads and clears the dirty flags under
 * the instance lock, and its only work is applying one font to the title bar. That happens when
 * bit 0x1 is set, which invalidateAll always does.
 */
package com.gallalor.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.feed.R;

import unnamed.TitleBarBindings;

public class FragmentFeedSettingBindingImpl extends FragmentFeedSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table fills slots 2 to 6. Slot 0 (the scroll root) and slot 1 (the title bar) are
        // not in the table, yet the constructor still reads them from the mapped array.
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.label_common, 3);
        sViewsWithIds.put(R.id.rv_common, 4);
        sViewsWithIds.put(R.id.label_agreement, 5);
        sViewsWithIds.put(R.id.rv_agreement, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentFeedSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array, slots 0 to 6, so every index cast below must
        // stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed. Each cast takes its view by slot
        // index, so the index must agree with the id table above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2] // flStatusBar
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5] // labelAgreement
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3] // labelCommon
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[6] // rvAgreement
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[4] // rvCommon
            , (com.hjq.bar.TitleBar) bindings[1] // titleBar
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tags are cleared on the root and the title bar once they are mapped; these are the
        // two views that are not in the id table.
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x1 set, the one bit executeBindings
                // tests.
                mDirtyFlags = 0x1L;
        }
        // The flag is set first, so the rebind that this schedules sees the title bar as dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable)
    
    {
        boolean variableSet = true;
            // Any variable id is reported as set, yet nothing is stored or bound.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while binding runs sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int titleBarTitleFontReference = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                    // read R.font.alibaba_puhuiti_medium_subset
                titleBarTitleFontReference = R.font.alibaba_puhuiti_medium_subset;
        }
        // When 0x1 is clear the font reference stays 0, but this call is skipped too, so 0 is
        // never applied.
        if ((dirtyFlags & 0x1L) != 0) {
            // apply the title font to the title bar
            TitleBarBindings.setTitleFont(this.titleBar, titleBarTitleFontReference);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
