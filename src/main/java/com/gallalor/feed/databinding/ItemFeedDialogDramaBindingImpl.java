/*
 * Concrete binding that looks up four ids through the inherited views helper and passes result
 * slots 1 to 4, cast to the field types, to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.garrilix.common.widget.RoundedImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public class ItemFeedDialogDramaBindingImpl extends ItemFeedDialogDramaBinding {
  public ItemFeedDialogDramaBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.rivCover, R.id.tvTitle, R.id.ivLock, R.id.selectedLay));
  }

  /**
   * Slot 0 is never read; the casts expect a RoundedImageView, a ShapeTextView, an ImageView and a
   * ShapeFrameLayout in slots 1 to 4, following the order the ids are listed.
   */
  private ItemFeedDialogDramaBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (RoundedImageView) v[1], (ShapeTextView) v[2], (ImageView) v[3], (ShapeFrameLayout) v[4]);
  }
}
