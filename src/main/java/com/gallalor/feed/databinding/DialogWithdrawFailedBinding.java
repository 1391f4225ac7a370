/*
 * Gives typed access to the views of the dialog_withdraw_failed layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each inflate overload
 * fills in defaults and forwards to the four-argument form, which hands the layout id to
 * ViewDataBinding.inflateInternal. Each bind overload forwards to ViewDataBinding.bind with the
 * same layout id. The instance returned is a concrete subclass that passes the views to the
 * constructor here, which keeps seven of them in final public fields.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawFailedBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ShapeTextView bindButton;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final Group moneyGroup;

  @NonNull
  public final AppCompatTextView tipFailedMsg;

  @NonNull
  public final AppCompatTextView withdrawAmount;

  @NonNull
  public final AppCompatImageView withdrawTypeIcon;

  /**
   * Receives the eleven mapped views in a fixed parameter order, but bgIv, contentLay, titleTv and
   * withdrawUnit are dropped, so callers can reach only the seven stored views. Exposing one of
   * them means adding a field and an assignment here.
   */
  protected DialogWithdrawFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContainer, ImageView bgIv, ShapeTextView bindButton,
      ShapeTextView cancelButton, ConstraintLayout contentLay, Group moneyGroup,
      AppCompatTextView tipFailedMsg, TextView titleTv, AppCompatTextView withdrawAmount,
      AppCompatImageView withdrawTypeIcon, AppCompatTextView withdrawUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bindButton = bindButton;
    this.cancelButton = cancelButton;
    this.moneyGroup = moneyGroup;
    this.tipFailedMsg = tipFailedMsg;
    this.withdrawAmount = withdrawAmount;
    this.withdrawTypeIcon = withdrawTypeIcon;
  }

  @NonNull
  public static DialogWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated root detached, so the caller must
    // attach it itself, for example as a dialog's content view.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.dialog_withdraw_failed, whichever overload the call came through.
    return ViewDataBinding.<DialogWithdrawFailedBinding>inflateInternal(inflater, R.layout.dialog_withdraw_failed, root, attachToRoot, component);
  }

  public static DialogWithdrawFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_withdraw_failed layout; the cast assumes the library
    // resolves that layout id to a subclass of this type.
    return (DialogWithdrawFailedBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_failed);
  }
}
