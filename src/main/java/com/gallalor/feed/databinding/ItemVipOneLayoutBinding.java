/*
 * Exposes the countdown and money TextViews of item_vip_one_layout as final fields set once by the
 * constructor. The static inflate method creates the views and their binding together, while bind
 * wraps a view already inflated from the same layout; both pass the default DataBindingComponent.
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

public abstract class ItemVipOneLayoutBinding extends ViewsBinding {
  @NonNull public final TextView countdownTv;
  @NonNull public final TextView moneyTv;

  /**
   * The two texts arrive in the order the subclass reads its lookup array: countdown first, then
   * money.
   */
  protected ItemVipOneLayoutBinding(Object component, View root, TextView countdownTv, TextView moneyTv) {
    super(component, root);
    this.countdownTv = countdownTv;
    this.moneyTv = moneyTv;
  }

  @NonNull
  public static ItemVipOneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_vip_one_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipOneLayoutBinding bind(@NonNull View view) {
    return (ItemVipOneLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_one_layout);
  }
}
