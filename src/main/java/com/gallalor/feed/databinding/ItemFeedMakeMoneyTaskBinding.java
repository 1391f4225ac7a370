/*
 * Abstract holder for item_feed_make_money_task that exposes an image, a ShapeTextView and three
 * text views as final fields. The constructor sets the fields from views supplied by a subclass.
 * The static inflate and bind factories create or attach an instance through inherited helpers,
 * passing this layout id and the default data binding component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemFeedMakeMoneyTaskBinding extends ViewsBinding {
  @NonNull public final ImageView itemIv;
  @NonNull public final ShapeTextView firstItemText;
  @NonNull public final TextView secondItemText;
  @NonNull public final TextView thirdItemText;
  @NonNull public final TextView fourthItemText;

  /**
   * Arguments are positional; secondItemText, thirdItemText and fourthItemText are all TextView,
   * so swapping them compiles but shows text in the wrong place.
   */
  protected ItemFeedMakeMoneyTaskBinding(Object component, View root, ImageView itemIv, ShapeTextView firstItemText, TextView secondItemText, TextView thirdItemText, TextView fourthItemText) {
    super(component, root);
    this.itemIv = itemIv;
    this.firstItemText = firstItemText;
    this.secondItemText = secondItemText;
    this.thirdItemText = thirdItemText;
    this.fourthItemText = fourthItemText;
  }

  @NonNull
  public static ItemFeedMakeMoneyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_feed_make_money_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemFeedMakeMoneyTaskBinding bind(@NonNull View view) {
    return (ItemFeedMakeMoneyTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_feed_make_money_task);
  }
}
