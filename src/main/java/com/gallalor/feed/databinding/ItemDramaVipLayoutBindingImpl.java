/*
 * Concrete binding that looks up the marqueeView id through the inherited views helper and passes
 * slot 1 of the result to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.gallalor.feed.widget.HMarqueeView;

public class ItemDramaVipLayoutBindingImpl extends ItemDramaVipLayoutBinding {
  public ItemDramaVipLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.marqueeView));
  }

  /**
   * Slot 0 is skipped; the cast throws if the view found for marqueeView is not an HMarqueeView.
   */
  private ItemDramaVipLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (HMarqueeView) v[1]);
  }
}
