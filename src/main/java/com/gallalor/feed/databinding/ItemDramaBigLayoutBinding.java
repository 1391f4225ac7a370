/*
 * Abstract holder for item_drama_big_layout that exposes an image, several text views and two
 * ShapeTextView widgets as final fields. The constructor sets the fields from views supplied by a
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
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemDramaBigLayoutBinding extends ViewsBinding {
  @NonNull public final ImageView itemIv;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvIntro;
  @NonNull public final ShapeTextView btnWatch;
  @NonNull public final TextView tvEpisode;
  @NonNull public final TextView tvTotal;
  @NonNull public final ShapeTextView tvClassify;

  /**
   * Arguments are positional and four of them (tvName, tvIntro, tvEpisode, tvTotal) share the
   * TextView type, so a misordered call compiles and binds the wrong text views.
   */
  protected ItemDramaBigLayoutBinding(Object component, View root, ImageView itemIv, TextView tvName, TextView tvIntro, ShapeTextView btnWatch, TextView tvEpisode, TextView tvTotal, ShapeTextView tvClassify) {
    super(component, root);
    this.itemIv = itemIv;
    this.tvName = tvName;
    this.tvIntro = tvIntro;
    this.btnWatch = btnWatch;
    this.tvEpisode = tvEpisode;
    this.tvTotal = tvTotal;
    this.tvClassify = tvClassify;
  }

  @NonNull
  public static ItemDramaBigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_big_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind yields this
   * binding type for the layout id.
   */
  public static ItemDramaBigLayoutBinding bind(@NonNull View view) {
    return (ItemDramaBigLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_big_layout);
  }
}
