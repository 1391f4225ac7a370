/*
 * Concrete binding that looks up eleven ids through the inherited views helper and passes result
 * slots 1 to 11, cast to the field types, to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemDramaHotLayoutBindingImpl extends ItemDramaHotLayoutBinding {
  public ItemDramaHotLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.itemIv, R.id.itemIv2, R.id.itemTvTitle, R.id.itemTvIntro, R.id.itemBtnWatch, R.id.itemTvEpisode, R.id.itemTvClassify, R.id.itemTvTotal, R.id.itemBgTv, R.id.itemTv6, R.id.itemTv7));
  }

  /**
   * Slot 0 is skipped, so slot k holds the k-th id listed: for example v[9] is itemBgTv and must
   * be a ShapeTextView, while v[10] and v[11] are the plain TextView fields itemTv6 and itemTv7.
   */
  private ItemDramaHotLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (ImageView) v[2], (TextView) v[3], (TextView) v[4], (ShapeTextView) v[5], (TextView) v[6], (ShapeTextView) v[7], (TextView) v[8], (ShapeTextView) v[9], (TextView) v[10], (TextView) v[11]);
  }
}
