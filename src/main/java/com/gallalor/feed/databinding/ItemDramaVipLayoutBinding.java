/*
 * Abstract holder for item_drama_vip_layout that exposes a single HMarqueeView, set once by the
 * constructor from a view a subclass supplies. The static inflate and bind factories create or
 * attach an instance through inherited helpers, using this layout id and the default data binding
 * component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.gallalor.feed.widget.HMarqueeView;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemDramaVipLayoutBinding extends ViewsBinding {
  @NonNull public final HMarqueeView marqueeView;

  protected ItemDramaVipLayoutBinding(Object component, View root, HMarqueeView marqueeView) {
    super(component, root);
    this.marqueeView = marqueeView;
  }

  @NonNull
  public static ItemDramaVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_vip_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemDramaVipLayoutBinding bind(@NonNull View view) {
    return (ItemDramaVipLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_vip_layout);
  }
}
