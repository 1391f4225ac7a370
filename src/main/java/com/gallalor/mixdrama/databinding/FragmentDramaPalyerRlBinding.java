/*
 * Declares the binding for fragment_drama_palyer_rl on top of androidx ViewDataBinding, exposing a
 * cover ImageView and a FrameLayout container as final fields. inflate creates the layout and its
 * binding through inflateInternal, and bind wraps an already inflated view; both use the default
 * DataBindingComponent, and the subclass supplies the views.
 */
package com.gallalor.mixdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.mixdrama.R;

public abstract class FragmentDramaPalyerRlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverIv;

  @NonNull
  public final android.widget.FrameLayout dramaContainer;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0, so
   * nothing is observed.
   */
  protected FragmentDramaPalyerRlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverIv, android.widget.FrameLayout dramaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
    this.dramaContainer = dramaContainer;
  }

  @NonNull
  public static FragmentDramaPalyerRlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDramaPalyerRlBinding>inflateInternal(inflater, R.layout.fragment_drama_palyer_rl, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDramaPalyerRlBinding bind(@NonNull View view) {
    return (FragmentDramaPalyerRlBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_drama_palyer_rl);
  }
}
