/*
 * Builds the binding for item_list_title_layout: it looks up the titleText id and hands entry 1 of
 * the result, cast to TextView, to the base class as its title field.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemListTitleLayoutBindingImpl extends ItemListTitleLayoutBinding {
  public ItemListTitleLayoutBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.titleText));
  }

  private ItemListTitleLayoutBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (TextView) v[1]);
  }
}
