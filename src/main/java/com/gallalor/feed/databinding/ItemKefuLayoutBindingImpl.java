/*
 * Builds the binding for item_kefu_layout. The public constructor looks up views by the kefuBtn
 * and hideKefuBtn ids. The private constructor then casts entries 0, 1 and 2 of the result into
 * the base class's LinearLayout, ShapeTextView and ImageView fields, in that order.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemKefuLayoutBindingImpl extends ItemKefuLayoutBinding {
  public ItemKefuLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.kefuBtn, R.id.hideKefuBtn));
  }

  private ItemKefuLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (LinearLayout) v[0], (ShapeTextView) v[1], (ImageView) v[2]);
  }
}
