/*
 * Holds the title TextView of item_list_title_layout and gives two ways to get a binding:
 * inflating the layout fresh, or wrapping a view already inflated from it.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemListTitleLayoutBinding extends ViewsBinding {
  @NonNull public final TextView titleText;

  protected ItemListTitleLayoutBinding(Object component, View root, TextView titleText) {
    super(component, root);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default DataBindingComponent, so bindings made here use whatever
    // component was set app-wide, or none if it was never set.
    return inflateInternal(inflater, R.layout.item_list_title_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemListTitleLayoutBinding bind(@NonNull View view) {
    return (ItemListTitleLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_list_title_layout);
  }
}
