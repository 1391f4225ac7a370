/*
 * Builds the binding for item_vip_option_layout: after looking up the itemIv and itemTv ids, it
 * casts entry 1 of the result to ImageView and entry 2 to TextView for the base class.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemVipOptionLayoutBindingImpl extends ItemVipOptionLayoutBinding {
  public ItemVipOptionLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.itemIv, R.id.itemTv));
  }

  private ItemVipOptionLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (TextView) v[2]);
  }
}
