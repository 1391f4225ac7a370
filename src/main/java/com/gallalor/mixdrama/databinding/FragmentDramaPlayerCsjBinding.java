/*
 * Declares the binding for fragment_drama_player_csj on top of androidx ViewDataBinding, with a
 * cover ImageView and a FrameLayout container as final fields. inflate builds the layout and
 * binding through inflateInternal, while bind attaches to a view already inflated from it; both
 * use the default DataBindingComponent, and the subclass provides the views.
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

public abstract class FragmentDramaPlayerCsjBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverIv;

  @NonNull
  public final android.widget.FrameLayout dramaContainer;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0 since
   * it observes nothing.
   */
  protected FragmentDramaPlayerCsjBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverIv, android.widget.FrameLayout dramaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
    this.dramaContainer = dramaContainer;
  }

  @NonNull
  public static FragmentDramaPlayerCsjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDramaPlayerCsjBinding>inflateInternal(inflater, R.layout.fragment_drama_player_csj, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDramaPlayerCsjBinding bind(@NonNull View view) {
    return (FragmentDramaPlayerCsjBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_drama_player_csj);
  }
}
