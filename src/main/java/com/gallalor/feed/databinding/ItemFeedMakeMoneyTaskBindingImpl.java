/*
 * Concrete binding that looks up five ids through the inherited views helper and passes result
 * slots 1 to 5, cast to the field types, to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemFeedMakeMoneyTaskBindingImpl extends ItemFeedMakeMoneyTaskBinding {
  public ItemFeedMakeMoneyTaskBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.itemIv, R.id.firstItemText, R.id.secondItemText, R.id.thirdItemText, R.id.fourthItemText));
  }

  /**
   * Slot 0 is skipped; v[2] must be a ShapeTextView for firstItemText, and v[3] to v[5] map to the
   * second, third and fourth text fields in that order.
   */
  private ItemFeedMakeMoneyTaskBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (ShapeTextView) v[2], (TextView) v[3], (TextView) v[4], (TextView) v[5]);
  }
}
