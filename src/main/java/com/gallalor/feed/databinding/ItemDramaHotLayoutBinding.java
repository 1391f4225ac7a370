/*
 * Abstract holder for item_drama_hot_layout that exposes eleven views as final fields: two images,
 * six text views and three ShapeTextView widgets. The constructor sets the fields once from views
 * supplied by a subclass. The static inflate and bind factories create or attach an instance
 * through inherited helpers, passing this layout id and the default data binding component.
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

public abstract class ItemDramaHotLayoutBinding extends ViewsBinding {
  @NonNull public final ImageView itemIv;
  @NonNull public final ImageView itemIv2;
  @NonNull public final TextView itemTvTitle;
  @NonNull public final TextView itemTvIntro;
  @NonNull public final ShapeTextView itemBtnWatch;
  @NonNull public final TextView itemTvEpisode;
  @NonNull public final ShapeTextView itemTvClassify;
  @NonNull public final TextView itemTvTotal;
  @NonNull public final ShapeTextView itemBgTv;
  @NonNull public final TextView itemTv6;
  @NonNull public final TextView itemTv7;

  /**
   * All eleven arguments are positional; several share a type (itemTvTitle, itemTvIntro,
   * itemTvEpisode, itemTvTotal, itemTv6 and itemTv7 are TextView), so a misordered call compiles
   * but wires the wrong views.
   */
  protected ItemDramaHotLayoutBinding(Object component, View root, ImageView itemIv, ImageView itemIv2, TextView itemTvTitle, TextView itemTvIntro, ShapeTextView itemBtnWatch, TextView itemTvEpisode, ShapeTextView itemTvClassify, TextView itemTvTotal, ShapeTextView itemBgTv, TextView itemTv6, TextView itemTv7) {
    super(component, root);
    this.itemIv = itemIv;
    this.itemIv2 = itemIv2;
    this.itemTvTitle = itemTvTitle;
    this.itemTvIntro = itemTvIntro;
    this.itemBtnWatch = itemBtnWatch;
    this.itemTvEpisode = itemTvEpisode;
    this.itemTvClassify = itemTvClassify;
    this.itemTvTotal = itemTvTotal;
    this.itemBgTv = itemBgTv;
    this.itemTv6 = itemTv6;
    this.itemTv7 = itemTv7;
  }

  @NonNull
  public static ItemDramaHotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_hot_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemDramaHotLayoutBinding bind(@NonNull View view) {
    return (ItemDramaHotLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_hot_layout);
  }
}
