/*
 * Concrete binding that looks up the recyclerView id through the inherited views helper and passes
 * slot 1 of the result to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.gallalor.feed.R;

public class ItemDramaListLayoutBindingImpl extends ItemDramaListLayoutBinding {
  public ItemDramaListLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.recyclerView));
  }

  /**
   * Slot 0 is not read; the single id listed ends up in slot 1, and the cast throws if that view
   * is not a RecyclerView.
   */
  private ItemDramaListLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (RecyclerView) v[1]);
  }
}
