/*
 * Gives typed access to the views of the dialog_feed_obtain_drama_vip layout. Callers either
 * inflate that layout through one of the four inflate overloads or attach to a tree that is
 * already inflated with bind. Both paths end in the data binding library, which builds the
 * concrete subclass and returns it as this type. The constructor keeps adContainer, cancelTv,
 * descLay, titleTv and vipTv as public final fields, so code that shows the dialog reads them from
 * the returned object instead of calling findViewById.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogFeedObtainDramaVipBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout descLay;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeTextView vipTv;

  /**
   * Views arrive in the order the concrete subclass casts them out of its mapped array, so
   * changing this parameter order without changing that call would put views into the wrong
   * fields.
   */
  protected DialogFeedObtainDramaVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContainer, ImageView bgIv, TextView cancelTv, ConstraintLayout contentLay,
      ConstraintLayout descLay, TextView dialogTv1, TextView titleTv, ShapeTextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelTv = cancelTv;
    this.descLay = descLay;
    this.titleTv = titleTv;
    this.vipTv = vipTv;
  }

  @NonNull
  public static DialogFeedObtainDramaVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component was installed through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedObtainDramaVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a window or parent itself.
    return ViewDataBinding.<DialogFeedObtainDramaVipBinding>inflateInternal(inflater, R.layout.dialog_feed_obtain_drama_vip, null, false, component);
  }

  @NonNull
  public static DialogFeedObtainDramaVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedObtainDramaVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<DialogFeedObtainDramaVipBinding>inflateInternal(inflater, R.layout.dialog_feed_obtain_drama_vip, root, attachToRoot, component);
  }

  public static DialogFeedObtainDramaVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static DialogFeedObtainDramaVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and that id maps
    // to this type, so the cast matches.
    return (DialogFeedObtainDramaVipBinding)bind(component, view, R.layout.dialog_feed_obtain_drama_vip);
  }
}
