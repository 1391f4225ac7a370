/*
 * Abstract holder for item_drama_ad_layout that exposes one FrameLayout, set once by the
 * constructor from a view a subclass supplies. The static inflate and bind factories create or
 * attach an instance through inherited helpers, using this layout id and the default data binding
 * component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemDramaAdLayoutBinding extends ViewsBinding {
  @NonNull public final FrameLayout adContainer;

  protected ItemDramaAdLayoutBinding(Object component, View root, FrameLayout adContainer) {
    super(component, root);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemDramaAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_ad_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemDramaAdLayoutBinding bind(@NonNull View view) {
    return (ItemDramaAdLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_ad_layout);
  }
}
