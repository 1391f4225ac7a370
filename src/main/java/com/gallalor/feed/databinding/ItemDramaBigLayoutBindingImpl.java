/*
 * Concrete binding that looks up seven ids through the inherited views helper and passes result
 * slots 1 to 7, cast to the field types, to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemDramaBigLayoutBindingImpl extends ItemDramaBigLayoutBinding {
  public ItemDramaBigLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.itemIv, R.id.tvName, R.id.tvIntro, R.id.btnWatch, R.id.tvEpisode, R.id.tvTotal, R.id.tvClassify));
  }

  /**
   * Slot 0 is never read; v[4] and v[7] must be ShapeTextView instances (btnWatch and tvClassify)
   * and the rest plain image or text views, in the same order as the ids listed.
   */
  private ItemDramaBigLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (TextView) v[2], (TextView) v[3], (ShapeTextView) v[4], (TextView) v[5], (TextView) v[6], (ShapeTextView) v[7]);
  }
}
