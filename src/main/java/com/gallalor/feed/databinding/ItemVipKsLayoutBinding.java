/*
 * Holds three views of item_vip_ks_layout: a FrameLayout container plus close and open controls,
 * each assigned once in the constructor. The static inflate and bind methods produce an instance
 * from a fresh inflation or from a view already inflated from the layout, both with the default
 * DataBindingComponent.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemVipKsLayoutBinding extends ViewsBinding {
  @NonNull public final FrameLayout vipKsLay;
  @NonNull public final ImageView vipCloseBtn;
  @NonNull public final TextView vipOpenBtn;

  /**
   * Parameters follow the order in which the subclass fills them from its lookup array, with the
   * container first.
   */
  protected ItemVipKsLayoutBinding(Object component, View root, FrameLayout vipKsLay, ImageView vipCloseBtn, TextView vipOpenBtn) {
    super(component, root);
    this.vipKsLay = vipKsLay;
    this.vipCloseBtn = vipCloseBtn;
    this.vipOpenBtn = vipOpenBtn;
  }

  @NonNull
  public static ItemVipKsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_vip_ks_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipKsLayoutBinding bind(@NonNull View view) {
    return (ItemVipKsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_ks_layout);
  }
}
