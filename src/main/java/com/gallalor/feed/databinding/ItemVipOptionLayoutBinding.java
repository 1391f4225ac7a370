/*
 * Holds the icon ImageView and label TextView of item_vip_option_layout as final fields assigned
 * once in the constructor. An instance comes either from inflate or from bind. Inflate builds the
 * layout with the default DataBindingComponent and attaches it to the given parent only when
 * attachToRoot is true, while bind wraps a view already inflated from the layout.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemVipOptionLayoutBinding extends ViewsBinding {
  @NonNull public final ImageView itemIv;
  @NonNull public final TextView itemTv;

  protected ItemVipOptionLayoutBinding(Object component, View root, ImageView itemIv, TextView itemTv) {
    super(component, root);
    this.itemIv = itemIv;
    this.itemTv = itemTv;
  }

  @NonNull
  public static ItemVipOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_vip_option_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipOptionLayoutBinding bind(@NonNull View view) {
    return (ItemVipOptionLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_option_layout);
  }
}
