/*
 * Builds the binding for item_vip_ks_layout: it looks up the close and open button ids, then casts
 * entry 0 of the result to the container FrameLayout and entries 1 and 2 to the two buttons.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemVipKsLayoutBindingImpl extends ItemVipKsLayoutBinding {
  public ItemVipKsLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.vipCloseBtn, R.id.vipOpenBtn));
  }

  private ItemVipKsLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (FrameLayout) v[0], (ImageView) v[1], (TextView) v[2]);
  }
}
