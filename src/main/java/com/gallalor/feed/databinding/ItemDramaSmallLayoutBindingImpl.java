/*
 * Concrete binding that looks up six ids through the inherited views helper and passes result
 * slots 1 to 6, cast to the field types, to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemDramaSmallLayoutBindingImpl extends ItemDramaSmallLayoutBinding {
  public ItemDramaSmallLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.itemIv, R.id.itemSelectIv, R.id.selectClickView, R.id.itemTv, R.id.itemTv2, R.id.itemTv3));
  }

  /**
   * Slot 0 is not read; v[3] is only cast to View, so that slot never fails its cast, while the
   * other five slots must hold image or text views in the order the ids are listed.
   */
  private ItemDramaSmallLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (ImageView) v[2], (View) v[3], (TextView) v[4], (TextView) v[5], (TextView) v[6]);
  }
}
