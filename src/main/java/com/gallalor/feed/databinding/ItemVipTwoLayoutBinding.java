/*
 * Binds item_vip_two_layout but exposes no view fields, only the root passed to the constructor.
 * An instance can be made by inflating the layout with the default DataBindingComponent, or by
 * binding a view already inflated from that layout and casting the result to this type.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemVipTwoLayoutBinding extends ViewsBinding {

  protected ItemVipTwoLayoutBinding(Object component, View root) {
    super(component, root);
  }

  @NonNull
  public static ItemVipTwoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_vip_two_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipTwoLayoutBinding bind(@NonNull View view) {
    return (ItemVipTwoLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_two_layout);
  }
}
