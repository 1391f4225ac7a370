/*
 * Concrete binding for fragment_feed_dpdrama_ks, with one included layout and no variables. Its
 * main job is to forward: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the included item_vip_ks_layout binding, so the nested binding stays in step
 * with this one.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.gallalor.feed.R;

public class FragmentFeedDpdramaKsBindingImpl extends FragmentFeedDpdramaKsBinding {
  /**
   * Three slots: the root at 0, the included binding at 1 and the fragment container at 2.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view at index 0 holds the include tagged item_vip_ks_layout, and its binding goes into
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"item_vip_ks_layout"}, new int[] {1}, new int[] {R.layout.item_vip_ks_layout});
    sViewsWithIds.put(R.id.fragment_container, 2);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFeedDpdramaKsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFeedDpdramaKsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[2], (ItemVipKsLayoutBinding) bindings[1]);
    // Marks the included binding as contained in this one, so that its rebinds run as part of this
    // binding's pass.
    setContainedBinding(this.includeVipKsLay);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The included binding is invalidated too, so a full rebind covers both.
    includeVipKsLay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) return true;
    }
    // Pending if either this binding or the included one has work to do.
    return includeVipKsLay.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so anything it observes follows the same
    // lifecycle.
    includeVipKsLay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass, after this binding's own flags
    // are cleared.
    executeBindingsOn(includeVipKsLay);
  }
}
