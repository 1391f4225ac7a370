/*
 * Finds the bind-pay dialog's views by id and hands them to the base binding.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.garrilix.common.R;
import com.hjq.shape.view.ShapeTextView;

public class DialogBindPayBindingImpl extends DialogBindPayBinding {
  public DialogBindPayBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.ivPayIcon, R.id.tvTitle, R.id.tvDesc, R.id.btnConfirm, R.id.btnChangePayType));
  }

  private DialogBindPayBindingImpl(DataBindingComponent component, View root, Object[] v) {
    // views puts the root at index 0 and each id at its position plus one, so v[1] to v[5] follow
    // the id order given above; reordering either list breaks the casts.
    super(component, root, (ImageView) v[1], (TextView) v[2], (TextView) v[3], (ShapeTextView) v[4], (ShapeTextView) v[5]);
  }
}
