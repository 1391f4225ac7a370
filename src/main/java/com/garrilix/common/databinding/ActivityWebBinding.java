/*
 * Holds the views of the web screen's layout and its two variables, and creates the binding either
 * by inflating the layout or by binding a view already inflated from it. The constructor only
 * stores the views it is given. The setters are abstract, so what a setter does to the views comes
 * from the subclass. The getters read the protected fields that the subclass's setters assign, so
 * they return the last value set even before the views are rebound.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.webview.JLWebView;

/**
 * Binding for R.layout.activity_web: a status bar spacer, the title bar, and the content (web view,
 * progress bar, error page). isTranslucent hides the spacer; a non-empty errorText shows the error
 * page, whose tap makes the screen (a RetryListener) retry.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View flTranslucent;

  @NonNull
  public final LayoutWebTitleBarBinding includeTitleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LayoutWebErrorBinding rootContainer;

  @NonNull
  public final JLWebView webView;

  /**
   * Null until set; the subclass reads null as false, so the spacer shows.
   */
  protected Boolean mIsTranslucent;

  /**
   * Null or empty means no error page is shown.
   */
  protected String mErrorText;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, View flTranslucent, LayoutWebTitleBarBinding includeTitleBar,
      ProgressBar progressBar, LayoutWebErrorBinding rootContainer, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.flTranslucent = flTranslucent;
    this.includeTitleBar = includeTitleBar;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.webView = webView;
  }

  public abstract void setIsTranslucent(@Nullable Boolean isTranslucent);

  @Nullable
  public Boolean getIsTranslucent() {
    return mIsTranslucent;
  }

  public abstract void setErrorText(@Nullable String errorText);

  @Nullable
  public String getErrorText() {
    return mErrorText;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the data binding runtime with the default binding component.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    // The view must be the root of an activity_web layout; the generic result is cast to this
    // type.
    return (ActivityWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
  }
}
