/*
 * Gives typed access to the progress views of the dialog_withdraw_task_undone layout, plus its ad
 * container and confirm button, and offers inflate and bind factories for that layout. The inflate
 * chain fills in the default component, then a null root and attachToRoot false, before
 * ViewDataBinding.inflateInternal builds the views. Bind maps an existing root view through
 * ViewDataBinding.bind. Setting the counts and progress is left to whoever holds the binding.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public abstract class DialogWithdrawTaskUndoneBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final AppCompatTextView taskCountText;

  @NonNull
  public final AppCompatTextView taskDoneCountText;

  @NonNull
  public final ProgressBar taskProgressBar;

  /**
   * Keeps five of the eleven views. contentLay, dialogBg, iconTask, ivBg, taskLay and taskTitle
   * are accepted and discarded, and btnConfirm, taskCount, taskDoneCount and taskProgress are
   * stored under longer names.
   */
  protected DialogWithdrawTaskUndoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeFrameLayout adContainer, ShapeTextView btnConfirm,
      ConstraintLayout contentLay, ShapeView dialogBg, AppCompatImageView iconTask,
      AppCompatImageView ivBg, AppCompatTextView taskCount, AppCompatTextView taskDoneCount,
      ShapeConstraintLayout taskLay, ProgressBar taskProgress, TextView taskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.confirmButton = btnConfirm;
    this.taskCountText = taskCount;
    this.taskDoneCountText = taskDoneCount;
    this.taskProgressBar = taskProgress;
  }

  @NonNull
  public static DialogWithdrawTaskUndoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTaskUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root is unattached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogWithdrawTaskUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTaskUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawTaskUndoneBinding>inflateInternal(inflater, R.layout.dialog_withdraw_task_undone, root, attachToRoot, component);
  }

  public static DialogWithdrawTaskUndoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawTaskUndoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from dialog_withdraw_task_undone for the cast to hold.
    return (DialogWithdrawTaskUndoneBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_task_undone);
  }
}
