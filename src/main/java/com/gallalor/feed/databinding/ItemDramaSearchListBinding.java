/*
 * Abstract holder for item_drama_search_list that exposes one ShapeTextView, set once by the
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
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemDramaSearchListBinding extends ViewsBinding {
  /**
   * Typed as ShapeTextView rather than TextView, so the view behind the textView id must be that
   * widget.
   */
  @NonNull public final ShapeTextView textView;

  protected ItemDramaSearchListBinding(Object component, View root, ShapeTextView textView) {
    super(component, root);
    this.textView = textView;
  }

  @NonNull
  public static ItemDramaSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_search_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemDramaSearchListBinding bind(@NonNull View view) {
    return (ItemDramaSearchListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_search_list);
  }
}
