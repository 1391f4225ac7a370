/*
 * Declares the fragment container and the included item_vip_ks_layout binding of
 * fragment_feed_dpdrama_ks. The Impl ties the included binding's lifecycle and rebinds to this
 * one. inflate and bind resolve the layout through the default component and the registered
 * mappers.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallalor.feed.R;

public abstract class FragmentFeedDpdramaKsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding, not a view: its root sits inside this layout, and the Impl runs its bindings
   * during this binding's pass.
   */
  @NonNull
  public final ItemVipKsLayoutBinding includeVipKsLay;

  /**
   * The container and the included binding arrive already created by the subclass's slot mapping.
   */
  protected FragmentFeedDpdramaKsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ItemVipKsLayoutBinding includeVipKsLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includeVipKsLay = includeVipKsLay;
  }

  @NonNull
  public static FragmentFeedDpdramaKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_dpdrama_ks, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedDpdramaKsBinding bind(@NonNull View view) {
    return (FragmentFeedDpdramaKsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feed_dpdrama_ks);
  }
}
