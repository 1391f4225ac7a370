/*
 * Concrete binding that asks the inherited views helper for the closeIcon and countdownText ids
 * and passes result slots 1 and 2 to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemAdVipCountdownLayoutBindingImpl extends ItemAdVipCountdownLayoutBinding {
  public ItemAdVipCountdownLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.closeIcon, R.id.countdownText));
  }

  /**
   * Slot 0 is never read; each cast assumes slot k holds the view for the k-th id listed, so
   * reordering ids without reordering casts swaps views or fails a cast.
   */
  private ItemAdVipCountdownLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (TextView) v[2]);
  }
}
