package com.gallalor.feed.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemVipKsLayoutBindingImpl extends ItemVipKsLayoutBinding {
  public ItemVipKsLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root));
  }

  private ItemVipKsLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root);
  }
}
