/*
 * Exposes views of the dialog_withdraw_succeed layout as final public fields and provides inflate
 * and bind factories for that layout. The inflate overloads add the default component, a null root
 * and attachToRoot false as needed before ViewDataBinding.inflateInternal runs. The bind overloads
 * pass the view and layout id to ViewDataBinding.bind. A concrete subclass supplies the views to
 * the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public abstract class DialogWithdrawSucceedBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  /**
   * Typed as an image view, not a text view, so it carries no button text of its own.
   */
  @NonNull
  public final AppCompatImageView confirmButton;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final AppCompatImageView withdrawTypeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView withdrawAmount;

  /**
   * Stores six of the ten views received and renames some on the way: btnConfirm becomes
   * confirmButton, cancelIv becomes cancelImage, ivWithdrawType becomes withdrawTypeIcon and
   * titleTv becomes titleText. contentLay, ivBg, tipsGoldAdded and withdrawUnit are dropped.
   */
  protected DialogWithdrawSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContainer, AppCompatImageView btnConfirm, ImageView cancelIv,
      ConstraintLayout contentLay, AppCompatImageView ivBg, AppCompatImageView ivWithdrawType,
      AppCompatTextView tipsGoldAdded, TextView titleTv, AppCompatTextView withdrawAmount,
      AppCompatTextView withdrawUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.confirmButton = btnConfirm;
    this.cancelImage = cancelIv;
    this.withdrawTypeIcon = ivWithdrawType;
    this.titleText = titleTv;
    this.withdrawAmount = withdrawAmount;
  }

  @NonNull
  public static DialogWithdrawSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogWithdrawSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_withdraw_succeed; with a non-null root and attachToRoot true, the
    // inflated tree is added to root.
    return ViewDataBinding.<DialogWithdrawSucceedBinding>inflateInternal(inflater, R.layout.dialog_withdraw_succeed, root, attachToRoot, component);
  }

  public static DialogWithdrawSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSucceedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an already inflated dialog_withdraw_succeed layout.
    return (DialogWithdrawSucceedBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_succeed);
  }
}
