/*
 * Builds the binding for item_mine_vip_layout: the public constructor looks up four ids, and the
 * private one casts entries 1 to 4 of the result, in id order, to the view types the base class
 * expects.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemMineVipLayoutBindingImpl extends ItemMineVipLayoutBinding {
  public ItemMineVipLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.topBgView, R.id.vipDescTv, R.id.vipBtn, R.id.vipRv));
  }

  private ItemMineVipLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (TextView) v[2], (ShapeTextView) v[3], (RecyclerView) v[4]);
  }
}
