/*
 * Declares the binding for fragment_drama_player_mix on ViewDataBinding, exposing only the
 * FrameLayout container as a final field. inflate builds the layout and its binding through
 * inflateInternal, and bind wraps an already inflated view; both use the default
 * DataBindingComponent.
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

public abstract class FragmentDramaPlayerMixBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout dramaContainer;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0, so
   * none are tracked.
   */
  protected FragmentDramaPlayerMixBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout dramaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dramaContainer = dramaContainer;
  }

  @NonNull
  public static FragmentDramaPlayerMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDramaPlayerMixBinding>inflateInternal(inflater, R.layout.fragment_drama_player_mix, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDramaPlayerMixBinding bind(@NonNull View view) {
    return (FragmentDramaPlayerMixBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_drama_player_mix);
  }
}
