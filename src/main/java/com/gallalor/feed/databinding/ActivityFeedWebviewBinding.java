/*
 * Declares the view fields and the single bindable flag, isShowTitleBar, of activity_feed_webview.
 * The Impl subclass implements the setter and turns the flag into the title bar's visibility.
 * inflate and bind go through ViewDataBinding with the default component, which finds the concrete
 * class through the registered mappers.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityFeedWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Boxed and nullable; the Impl unboxes it with safeUnbox, so null hides the title bar just as
   * false does.
   */
  @Bindable
  protected Boolean mIsShowTitleBar;

  /**
   * The views arrive already located by the subclass, in the order flStatusBar, flWebContainer,
   * pbLoad, titleBar.
   */
  protected ActivityFeedWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, FrameLayout flWebContainer, ProgressBar pbLoad, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.flWebContainer = flWebContainer;
    this.pbLoad = pbLoad;
    this.titleBar = titleBar;
  }

  public abstract void setIsShowTitleBar(@Nullable Boolean isShowTitleBar);

  @Nullable
  public Boolean getIsShowTitleBar() {
    return mIsShowTitleBar;
  }

  @NonNull
  public static ActivityFeedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The explicit type argument stands in for a cast; a result of another class fails with
    // ClassCastException where it is assigned.
    return ViewDataBinding.<ActivityFeedWebviewBinding>inflateInternal(inflater, R.layout.activity_feed_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedWebviewBinding bind(@NonNull View view) {
    return (ActivityFeedWebviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feed_webview);
  }
}
