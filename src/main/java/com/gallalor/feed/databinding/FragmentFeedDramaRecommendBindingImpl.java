/*
 * Concrete binding for the recommend layout that owns one nested binding, includeKefu.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then pass the call on to the nested one. A whole-object change reported by the
 * nested binding marks this binding dirty.
 */
package com.gallalor.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.feed.BR;
import com.gallalor.feed.R;

public class FragmentFeedDramaRecommendBindingImpl extends FragmentFeedDramaRecommendBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Four slots in total; the include sits under the view at index 0, the root, and its binding
    // goes into slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"item_kefu_layout"},
        new int[] {1},
        new int[] {R.layout.item_kefu_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.smartRefreshLayout, 2);
    sViewsWithIds.put(R.id.dramaRv, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentFeedDramaRecommendBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, slot 1 the included binding, and slots 2 and 3 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFeedDramaRecommendBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[3],
    (com.gallalor.feed.databinding.ItemKefuLayoutBinding) bindings[1],
    (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]);
    // Links the nested binding to this one so a rebind it requests is routed through this
    // binding's pass.
    this.setContainedBinding(this.includeKefu);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-bind flag, and bit 0x1 marks a change from the nested binding.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the nested binding as well makes its views refresh on the next pass, which
    // executeBindingsOn runs.
    includeKefu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here even when this binding's own flags
    // are zero.
    if (includeKefu.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so any LiveData it observes follows the same
    // lifecycle.
    includeKefu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeKefu((com.gallalor.feed.databinding.ItemKefuLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeKefu(com.gallalor.feed.databinding.ItemKefuLayoutBinding IncludeKefu, int fieldId) {
    // Only a whole-object change sets bit 0x1, which keeps hasPendingBindings true until the next
    // pass.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending bindings inside this pass, after this binding's flags have
    // been cleared.
    executeBindingsOn(includeKefu);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
