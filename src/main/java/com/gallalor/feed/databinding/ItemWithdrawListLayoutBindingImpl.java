/*
 * Builds the binding for item_withdraw_list_layout. The public constructor looks up the itemBg,
 * moneyText, titleText and itemTv2 ids, and the private one casts entries 1 to 4 of the result, in
 * that order, into the base class's fields.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class ItemWithdrawListLayoutBindingImpl extends ItemWithdrawListLayoutBinding {
  public ItemWithdrawListLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.itemBg, R.id.moneyText, R.id.titleText, R.id.itemTv2));
  }

  private ItemWithdrawListLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ShapeLinearLayout) v[1], (TextView) v[2], (TextView) v[3], (TextView) v[4]);
  }
}
