/*
 * Finds the dialog's views by id through ViewsBinding.views and forwards them to the parent in
 * declaration order.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public class DialogCircleRedEnvelopeBindingImpl extends DialogCircleRedEnvelopeBinding {
  public DialogCircleRedEnvelopeBindingImpl(DataBindingComponent component, View root) {
    // The ids are listed in the order the private constructor reads them, from index 1; index 0 is
    // not read here.
    this(component, root, views(component, root, R.id.closeButton, R.id.ignoreButton, R.id.receiveButton, R.id.watchAdButton, R.id.amountText, R.id.ad_container));
  }

  private DialogCircleRedEnvelopeBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (LinearLayout) v[2], (ShapeTextView) v[3], (TextView) v[4], (TextView) v[5], (ShapeFrameLayout) v[6]);
  }
}
