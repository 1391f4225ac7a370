package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the bindings whose layouts only hold views: no variables and no expressions to execute. */
public abstract class ViewsBinding extends ViewDataBinding {
  protected ViewsBinding(Object component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  /** The tagged root at 0, then the view of each id at its place (1, 2, ...). */
  protected static Object[] views(@Nullable DataBindingComponent component, View root, int... ids) {
    SparseIntArray slots = new SparseIntArray();
    for (int i = 0; i < ids.length; i++) slots.put(ids[i], i + 1);
    Object[] views = mapBindings(component, root, ids.length + 1, null, slots);
    ((View) views[0]).setTag(null);
    return views;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
