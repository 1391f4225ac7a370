/*
 * Resolves five ids through ViewsBinding.views and passes the cast views to the parent, starting
 * at index 1.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.gallalor.feed.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class DialogFeedDramaSelectBindingImpl extends DialogFeedDramaSelectBinding {
  public DialogFeedDramaSelectBindingImpl(DataBindingComponent component, View root) {
    // The id order here fixes which field each view fills. titleText and descText are both
    // TextView, so the casts would not catch a swap.
    this(component, root, views(component, root, R.id.closeImage, R.id.titleText, R.id.descText, R.id.indicator, R.id.contentPager));
  }

  private DialogFeedDramaSelectBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ImageView) v[1], (TextView) v[2], (TextView) v[3], (MagicIndicator) v[4], (ViewPager) v[5]);
  }
}
