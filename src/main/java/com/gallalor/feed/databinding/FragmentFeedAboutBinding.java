/*
 * Holds the feed about screen's status bar frame, title bar, version text and withdrawal frame,
 * with static factories that inflate R.layout.fragment_feed_about or bind existing views to it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or bind.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;

public abstract class FragmentFeedAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView versionName;

  @NonNull
  public final ShapeFrameLayout withdrawal;

  /**
   * Parameters follow the order in which the subclass passes its mapped slots; each stored view is
   * annotated as never null, and _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentFeedAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, AppCompatImageView icon, AppCompatTextView name, TitleBar titleBar,
      AppCompatTextView versionName, ShapeFrameLayout withdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.titleBar = titleBar;
    this.versionName = versionName;
    this.withdrawal = withdrawal;
  }

  @NonNull
  public static FragmentFeedAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to apply layout params; the caller attaches the root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_about, null, false, component);
  }

  @NonNull
  public static FragmentFeedAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only shapes the layout
    // params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_about, root, attachToRoot, component);
  }

  public static FragmentFeedAboutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library accepts the view only if its tag marks it as this layout's root, so the cast
    // holds.
    return (FragmentFeedAboutBinding)bind(component, view, R.layout.fragment_feed_about);
  }
}
