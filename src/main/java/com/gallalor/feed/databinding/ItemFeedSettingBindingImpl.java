/*
 * Concrete binding that looks up three ids through the inherited views helper and passes result
 * slots 1 to 3, cast to the field types, to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeView;

public class ItemFeedSettingBindingImpl extends ItemFeedSettingBinding {
  public ItemFeedSettingBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.settingIcon, R.id.settingText, R.id.updateNotify));
  }

  /**
   * Slot 0 is not read; slots 1 to 3 become settingIcon, settingText and updateNotify, matching
   * the order the ids are listed.
   */
  private ItemFeedSettingBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (TextView) v[2], (ShapeView) v[3]);
  }
}
