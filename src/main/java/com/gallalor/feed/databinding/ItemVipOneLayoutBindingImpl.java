/*
 * Builds the binding for item_vip_one_layout: it looks up the countdownTv and moneyTv ids and
 * passes entries 1 and 2 of the result, cast to TextView, to the base class in that order.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemVipOneLayoutBindingImpl extends ItemVipOneLayoutBinding {
  public ItemVipOneLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.countdownTv, R.id.moneyTv));
  }

  private ItemVipOneLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (TextView) v[1], (TextView) v[2]);
  }
}
