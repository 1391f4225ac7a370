/*
 * Abstract holder for item_feed_setting that exposes an icon, a label and a ShapeView as final
 * fields. The constructor sets the fields from views supplied by a subclass. The static inflate
 * and bind factories create or attach an instance through inherited helpers, passing this layout
 * id and the default data binding component.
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
import com.hjq.shape.view.ShapeView;

public abstract class ItemFeedSettingBinding extends ViewsBinding {
  @NonNull public final ImageView settingIcon;
  @NonNull public final TextView settingText;
  /**
   * Typed as ShapeView, so the view behind the updateNotify id must be that widget or the subclass
   * cast fails.
   */
  @NonNull public final ShapeView updateNotify;

  protected ItemFeedSettingBinding(Object component, View root, ImageView settingIcon, TextView settingText, ShapeView updateNotify) {
    super(component, root);
    this.settingIcon = settingIcon;
    this.settingText = settingText;
    this.updateNotify = updateNotify;
  }

  @NonNull
  public static ItemFeedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_feed_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemFeedSettingBinding bind(@NonNull View view) {
    return (ItemFeedSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_feed_setting);
  }
}
