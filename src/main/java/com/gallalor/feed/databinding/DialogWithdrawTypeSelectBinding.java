/*
 * Exposes four views of the dialog_withdraw_type_select layout: the ad container, the cancel image
 * and two withdraw-type rows. It also provides static inflate and bind factories for that layout.
 * The inflate overloads fill in the default component, a null root and attachToRoot false as
 * needed before ViewDataBinding.inflateInternal runs. Bind hands an existing view and the layout
 * id to ViewDataBinding.bind.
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

/**
 * Binding for the dialog_withdraw_type_select layout.
 */
public abstract class DialogWithdrawTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ShapeLinearLayout typeWxWithdraw;

  @NonNull
  public final ShapeLinearLayout typeZfbWithdraw;

  /**
   * contentLay, bgIv and titleTv are not stored.
   */
  protected DialogWithdrawTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeFrameLayout adContainer, ImageView bgIv, ImageView cancelIv,
      ConstraintLayout contentLay, TextView titleTv, ShapeLinearLayout typeWxWithdraw,
      ShapeLinearLayout typeZfbWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelIv = cancelIv;
    this.typeWxWithdraw = typeWxWithdraw;
    this.typeZfbWithdraw = typeZfbWithdraw;
  }

  @NonNull
  public static DialogWithdrawTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give back a detached root that the caller must place, for
    // example as dialog content.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogWithdrawTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root and has effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.dialog_withdraw_type_select, whichever overload the call came
    // through.
    return ViewDataBinding.<DialogWithdrawTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_withdraw_type_select, root, attachToRoot, component);
  }

  public static DialogWithdrawTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawTypeSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an already inflated dialog_withdraw_type_select layout; the cast
    // assumes the library maps that id to this type.
    return (DialogWithdrawTypeSelectBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_type_select);
  }
}
