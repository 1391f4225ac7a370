/*
 * Looks up four ids through ViewsBinding.views and forwards the views to the parent in declaration
 * order.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

public class DialogDramaKsVipBindingImpl extends DialogDramaKsVipBinding {
  public DialogDramaKsVipBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.open, R.id.close, R.id.cancel, R.id.day));
  }

  private DialogDramaKsVipBindingImpl(DataBindingComponent component, View root, Object[] v) {
    // A cast throws ClassCastException if an id resolves to a view of another type in the layout.
    super(component, root, (ShapeTextView) v[1], (TextView) v[2], (ImageView) v[3], (TextView) v[4]);
  }
}
