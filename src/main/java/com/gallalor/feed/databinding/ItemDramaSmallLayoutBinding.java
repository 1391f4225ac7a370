/*
 * Abstract holder for item_drama_small_layout that exposes two images, a plain click target view
 * and three text views as final fields. The constructor sets the fields from views supplied by a
 * subclass. The static inflate and bind factories create or attach an instance through inherited
 * helpers, passing this layout id and the default data binding component.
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

public abstract class ItemDramaSmallLayoutBinding extends ViewsBinding {
  @NonNull public final ImageView itemIv;
  @NonNull public final ImageView itemSelectIv;
  /**
   * Declared only as View, so any widget type behind the selectClickView id is accepted.
   */
  @NonNull public final View selectClickView;
  @NonNull public final TextView itemTv;
  @NonNull public final TextView itemTv2;
  @NonNull public final TextView itemTv3;

  /**
   * Arguments are positional; itemIv and itemSelectIv are both ImageView, and itemTv, itemTv2 and
   * itemTv3 are all TextView, so misordering any of them compiles but binds the wrong view.
   */
  protected ItemDramaSmallLayoutBinding(Object component, View root, ImageView itemIv, ImageView itemSelectIv, View selectClickView, TextView itemTv, TextView itemTv2, TextView itemTv3) {
    super(component, root);
    this.itemIv = itemIv;
    this.itemSelectIv = itemSelectIv;
    this.selectClickView = selectClickView;
    this.itemTv = itemTv;
    this.itemTv2 = itemTv2;
    this.itemTv3 = itemTv3;
  }

  @NonNull
  public static ItemDramaSmallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_small_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemDramaSmallLayoutBinding bind(@NonNull View view) {
    return (ItemDramaSmallLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_small_layout);
  }
}
