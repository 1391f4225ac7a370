/*
 * Gives typed access to the views of the dialog_feed_unlock_drama layout, which holds an unlock
 * row, a vip button, a cancel icon, a description and an ad container. Callers inflate the layout
 * through one of the inflate overloads or attach to an existing tree with bind. Each path hands
 * the layout id to the data binding library, which constructs the concrete subclass and returns it
 * as this type. Only the six views stored by the constructor are reachable afterwards as public
 * final fields.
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

public abstract class DialogFeedUnlockDramaBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeLinearLayout unlockLay;

  @NonNull
  public final ShapeTextView unlockTv;

  @NonNull
  public final ShapeTextView vipTv;

  /**
   * Parameters follow the order in which the subclass casts its mapped slots; reordering them here
   * alone would put views into the wrong fields.
   */
  protected DialogFeedUnlockDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContainer, ImageView bgIv, ImageView cancelIv,
      ConstraintLayout contentLay, ConstraintLayout descLay, TextView descTv, TextView dialogTv1,
      TextView dialogTv2, TextView titleTv, ShapeLinearLayout unlockLay, ShapeTextView unlockTv,
      ShapeTextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelIv = cancelIv;
    this.descTv = descTv;
    this.unlockLay = unlockLay;
    this.unlockTv = unlockTv;
    this.vipTv = vipTv;
  }

  @NonNull
  public static DialogFeedUnlockDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component installed through DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedUnlockDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller is
    // responsible for placing it, for example as dialog content.
    return ViewDataBinding.<DialogFeedUnlockDramaBinding>inflateInternal(inflater, R.layout.dialog_feed_unlock_drama, null, false, component);
  }

  @NonNull
  public static DialogFeedUnlockDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedUnlockDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout params for the inflated root.
    return ViewDataBinding.<DialogFeedUnlockDramaBinding>inflateInternal(inflater, R.layout.dialog_feed_unlock_drama, root, attachToRoot, component);
  }

  public static DialogFeedUnlockDramaBinding bind(@NonNull View view) {
    // Used when the view tree was inflated elsewhere and the caller needs this binding over it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static DialogFeedUnlockDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view, and that id maps
    // to this type, so the cast matches.
    return (DialogFeedUnlockDramaBinding)bind(component, view, R.layout.dialog_feed_unlock_drama);
  }
}
