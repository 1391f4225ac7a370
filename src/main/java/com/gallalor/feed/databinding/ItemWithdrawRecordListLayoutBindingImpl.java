/*
 * Builds the binding for item_withdraw_record_list_layout: it looks up the typeText, timeText and
 * moneyText ids and passes entries 1 to 3 of the result, cast to TextView, to the base class.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemWithdrawRecordListLayoutBindingImpl extends ItemWithdrawRecordListLayoutBinding {
  public ItemWithdrawRecordListLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.typeText, R.id.timeText, R.id.moneyText));
  }

  private ItemWithdrawRecordListLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (TextView) v[1], (TextView) v[2], (TextView) v[3]);
  }
}
