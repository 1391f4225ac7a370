/*
 * Gives typed access to the views of the dialog_feed_vip_drama layout through seven public final
 * fields, among them the title and description text, the unlock row and button, the vip button,
 * the cancel icon and the ad container. Instances come only from the static inflate and bind
 * methods, which pass the layout id to the data binding library. That library constructs the
 * concrete subclass, fills these fields through the constructor and returns the result as this
 * type.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogFeedVipDramaBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeLinearLayout unlockLay;

  @NonNull
  public final ShapeTextView unlockTv;

  @NonNull
  public final ShapeTextView vipTv;

  /**
   * The concrete subclass passes views in this exact parameter order, so the order here and the
   * casts there must change together.
   */
  protected DialogFeedVipDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContainer, ImageView bgIv, ImageView cancelIv, ConstraintLayout contentLay,
      ConstraintLayout descLay, TextView descTv, TextView titleTv, ShapeLinearLayout unlockLay,
      ShapeTextView unlockTv, ShapeTextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelIv = cancelIv;
    this.descTv = descTv;
    this.titleTv = titleTv;
    this.unlockLay = unlockLay;
    this.unlockTv = unlockTv;
    this.vipTv = vipTv;
  }

  @NonNull
  public static DialogFeedVipDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which is null when none was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedVipDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, leaving the caller to add the root
    // to a window or container.
    return ViewDataBinding.<DialogFeedVipDramaBinding>inflateInternal(inflater, R.layout.dialog_feed_vip_drama, null, false, component);
  }

  @NonNull
  public static DialogFeedVipDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedVipDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the tree to root; with false, root only shapes
    // the layout params.
    return ViewDataBinding.<DialogFeedVipDramaBinding>inflateInternal(inflater, R.layout.dialog_feed_vip_drama, root, attachToRoot, component);
  }

  public static DialogFeedVipDramaBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static DialogFeedVipDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and that id maps to this type,
    // so the cast matches.
    return (DialogFeedVipDramaBinding)bind(component, view, R.layout.dialog_feed_vip_drama);
  }
}
