/*
 * Abstract holder for item_drama_list_layout that exposes one RecyclerView, set once by the
 * constructor from a view a subclass supplies. The static inflate and bind factories create or
 * attach an instance through inherited helpers, using this layout id and the default data binding
 * component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemDramaListLayoutBinding extends ViewsBinding {
  @NonNull public final RecyclerView recyclerView;

  protected ItemDramaListLayoutBinding(Object component, View root, RecyclerView recyclerView) {
    super(component, root);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemDramaListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemDramaListLayoutBinding bind(@NonNull View view) {
    return (ItemDramaListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_list_layout);
  }
}
