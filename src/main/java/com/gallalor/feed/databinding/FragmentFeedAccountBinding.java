/*
 * Holds the four views of the feed account layout and static factories that either inflate
 * R.layout.fragment_feed_account or bind views already inflated from it. Calls without a component
 * use DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads, which reach
 * ViewDataBinding.inflateInternal or bind. No bindable variables are declared, so a subclass binds
 * only views.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;

public abstract class FragmentFeedAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShapeFrameLayout contentLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass the title bar before the status bar frame; each is stored under its matching
   * field name.
   */
  protected FragmentFeedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ShapeFrameLayout contentLayout, TitleBar titleBar, FrameLayout flStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.flStatusBar = flStatusBar;
  }

  @NonNull
  public static FragmentFeedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding of a detached tree.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_account, null, false, component);
  }

  @NonNull
  public static FragmentFeedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_account, root, attachToRoot, component);
  }

  public static FragmentFeedAccountBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of this layout, as recorded in its tag.
    return (FragmentFeedAccountBinding)bind(component, view, R.layout.fragment_feed_account);
  }
}
