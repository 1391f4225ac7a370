/*
 * Abstract holder for item_kefu_layout that exposes a LinearLayout, a ShapeTextView and an
 * ImageView as final fields. The constructor sets the fields once from views supplied by a
 * subclass. The static inflate and bind factories create or attach an instance through inherited
 * helpers, passing this layout id and the default data binding component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemKefuLayoutBinding extends ViewsBinding {
  @NonNull public final LinearLayout kefuLayout;
  @NonNull public final ShapeTextView kefuBtn;
  @NonNull public final ImageView hideKefuBtn;

  /**
   * The three arguments have distinct types, so a misordered call is rejected at compile time
   * instead of silently swapping views.
   */
  protected ItemKefuLayoutBinding(Object component, View root, LinearLayout kefuLayout, ShapeTextView kefuBtn, ImageView hideKefuBtn) {
    super(component, root);
    this.kefuLayout = kefuLayout;
    this.kefuBtn = kefuBtn;
    this.hideKefuBtn = hideKefuBtn;
  }

  @NonNull
  public static ItemKefuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds a new view tree from the layout; attachToRoot decides whether it is added to root or
    // only uses root for layout parameters.
    return inflateInternal(inflater, R.layout.item_kefu_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns an
   * ItemKefuLayoutBinding for this layout id.
   */
  public static ItemKefuLayoutBinding bind(@NonNull View view) {
    return (ItemKefuLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_kefu_layout);
  }
}
