/*
 * Gives typed access to the cancel and confirm buttons of dialog_clear_search_history, with no
 * bindable variables. The Impl finds the two buttons by id, and the static factories resolve the
 * layout through the default component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogClearSearchHistoryBinding extends ViewsBinding {
  @NonNull public final ShapeTextView cancelButton;
  @NonNull public final ShapeTextView confirmButton;

  /**
   * cancelButton comes first and confirmButton second, matching the Impl's v[1] and v[2]. Both are
   * ShapeTextView, so a swap would still compile.
   */
  protected DialogClearSearchHistoryBinding(Object component, View root, ShapeTextView cancelButton, ShapeTextView confirmButton) {
    super(component, root);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogClearSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_clear_search_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogClearSearchHistoryBinding bind(@NonNull View view) {
    return (DialogClearSearchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_clear_search_history);
  }
}
