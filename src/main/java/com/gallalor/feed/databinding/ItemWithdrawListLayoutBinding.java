/*
 * Exposes four views of item_withdraw_list_layout as final fields assigned once in the
 * constructor: a ShapeLinearLayout background, money and title texts, and a second item text.
 * Instances come from inflate, which builds the layout with the default DataBindingComponent, or
 * from bind, which wraps a view already inflated from it.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ItemWithdrawListLayoutBinding extends ViewsBinding {
  @NonNull public final ShapeLinearLayout itemBg;
  @NonNull public final TextView moneyText;
  @NonNull public final TextView titleText;
  @NonNull public final TextView itemTv2;

  /**
   * Parameter order matches entries 1 to 4 of the subclass's lookup array, so changing one means
   * changing the other.
   */
  protected ItemWithdrawListLayoutBinding(Object component, View root, ShapeLinearLayout itemBg, TextView moneyText, TextView titleText, TextView itemTv2) {
    super(component, root);
    this.itemBg = itemBg;
    this.moneyText = moneyText;
    this.titleText = titleText;
    this.itemTv2 = itemTv2;
  }

  @NonNull
  public static ItemWithdrawListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_withdraw_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWithdrawListLayoutBinding bind(@NonNull View view) {
    return (ItemWithdrawListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_withdraw_list_layout);
  }
}
