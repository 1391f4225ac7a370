/*
 * Builds the binding for item_vip_two_layout: the lookup gets no ids and its array goes unused, as
 * the base class has no view fields.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemVipTwoLayoutBindingImpl extends ItemVipTwoLayoutBinding {
  public ItemVipTwoLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root));
  }

  private ItemVipTwoLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root);
  }
}
