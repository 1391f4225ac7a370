/*
 * Abstract holder for item_ad_vip_countdown_layout that exposes a close icon and a countdown text
 * as final fields. The constructor sets those fields once from views supplied by a subclass. The
 * static inflate and bind factories build an instance through inherited helpers, passing this
 * layout id and the default data binding component.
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

public abstract class ItemAdVipCountdownLayoutBinding extends ViewsBinding {
  @NonNull public final ImageView closeIcon;
  @NonNull public final TextView countdownText;

  protected ItemAdVipCountdownLayoutBinding(Object component, View root, ImageView closeIcon, TextView countdownText) {
    super(component, root);
    this.closeIcon = closeIcon;
    this.countdownText = countdownText;
  }

  @NonNull
  public static ItemAdVipCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_ad_vip_countdown_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view that is already inflated; the cast assumes the inherited bind yields this
   * binding type for the given layout id.
   */
  public static ItemAdVipCountdownLayoutBinding bind(@NonNull View view) {
    return (ItemAdVipCountdownLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ad_vip_countdown_layout);
  }
}
