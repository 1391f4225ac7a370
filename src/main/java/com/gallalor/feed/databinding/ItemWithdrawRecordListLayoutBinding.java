/*
 * Holds the type, time and money TextViews of item_withdraw_record_list_layout as final fields
 * assigned once in the constructor. The static inflate method builds the views and the binding
 * together with the default DataBindingComponent, optionally attaching them to a parent, while
 * bind wraps a view already inflated from the same layout.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemWithdrawRecordListLayoutBinding extends ViewsBinding {
  @NonNull public final TextView typeText;
  @NonNull public final TextView timeText;
  @NonNull public final TextView moneyText;

  /**
   * The three texts arrive in the order the subclass reads them: type, then time, then money.
   */
  protected ItemWithdrawRecordListLayoutBinding(Object component, View root, TextView typeText, TextView timeText, TextView moneyText) {
    super(component, root);
    this.typeText = typeText;
    this.timeText = timeText;
    this.moneyText = moneyText;
  }

  @NonNull
  public static ItemWithdrawRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_withdraw_record_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWithdrawRecordListLayoutBinding bind(@NonNull View view) {
    return (ItemWithdrawRecordListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_withdraw_record_list_layout);
  }
}
