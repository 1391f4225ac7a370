/*
 * Holds the five views of the bind-pay dialog layout, with no variables. The base class leaves
 * every rebind step empty and ties the root to this binding. A binding comes from inflating the
 * layout or from binding an inflated root. The concrete class finds the views and passes them to
 * the constructor in field order.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.garrilix.common.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogBindPayBinding extends ViewsBinding {
  @NonNull public final ImageView ivPayIcon;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDesc;
  @NonNull public final ShapeTextView btnConfirm;
  @NonNull public final ShapeTextView btnChangePayType;

  protected DialogBindPayBinding(Object component, View root, ImageView ivPayIcon, TextView tvTitle, TextView tvDesc, ShapeTextView btnConfirm, ShapeTextView btnChangePayType) {
    super(component, root);
    this.ivPayIcon = ivPayIcon;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnConfirm = btnConfirm;
    this.btnChangePayType = btnChangePayType;
  }

  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_bind_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBindPayBinding bind(@NonNull View view) {
    // The view must be a root inflated from dialog_bind_pay.
    return (DialogBindPayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bind_pay);
  }
}
