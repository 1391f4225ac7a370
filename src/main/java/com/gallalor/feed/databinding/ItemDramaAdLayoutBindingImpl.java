/*
 * Concrete binding that looks up the ad_container id through the inherited views helper and hands
 * slot 1 of the result to the superclass as the frame.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemDramaAdLayoutBindingImpl extends ItemDramaAdLayoutBinding {
  public ItemDramaAdLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.ad_container));
  }

  private ItemDramaAdLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    // Slot 0 is not read; the only id listed lands in slot 1, and it must really be a FrameLayout
    // or the cast throws.
    super(component, root, (FrameLayout) v[1]);
  }
}
