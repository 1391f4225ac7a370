/*
 * Holds typed references to the views of the fragment_feed_setting layout: a status-bar spacer, a
 * title bar and two shape recycler views. Unlike the make-money and mine screens, it declares no
 * binding variable and no setter, so its concrete subclass only has to supply views. The
 * constructor takes six views in a fixed order and keeps four. The inflate overloads without a
 * component use the default component, and the deprecated ones inflate fragment_feed_setting
 * through ViewDataBinding.inflateInternal. bind wraps a view that is already inflated from that
 * layout.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRecyclerView;

public abstract class FragmentFeedSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ShapeRecyclerView rvAgreement;

  @NonNull
  public final ShapeRecyclerView rvCommon;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The argument order must match the subclass casts. labelAgreement and labelCommon are
   * received but not stored as fields.
   */
  protected FragmentFeedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, AppCompatTextView labelAgreement, AppCompatTextView labelCommon,
      ShapeRecyclerView rvAgreement, ShapeRecyclerView rvCommon, TitleBar titleBar) {
    // The base class receives the local field count, which sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.rvAgreement = rvAgreement;
    this.rvCommon = rvCommon;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentFeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentFeedSettingBinding>inflateInternal(inflater, R.layout.fragment_feed_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedSettingBinding>inflateInternal(inflater, R.layout.fragment_feed_setting, root, attachToRoot, component);
  }

  public static FragmentFeedSettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_feed_setting for the cast in the overload
    // below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout resource and casts it to this type.
    return (FragmentFeedSettingBinding)bind(component, view, R.layout.fragment_feed_setting);
  }
}
