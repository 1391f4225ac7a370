/*
 * Resolves the two button ids through ViewsBinding.views and hands the views to the parent.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

public class DialogClearSearchHistoryBindingImpl extends DialogClearSearchHistoryBinding {
  public DialogClearSearchHistoryBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.cancelButton, R.id.confirmButton));
  }

  private DialogClearSearchHistoryBindingImpl(DataBindingComponent component, View root, Object[] v) {
    // Both slots are ShapeTextView, so only the id order in the public constructor decides which
    // one is cancel and which confirm.
    super(component, root, (ShapeTextView) v[1], (ShapeTextView) v[2]);
  }
}
