/*
 * Finds three views by id through ViewsBinding.views and passes them, cast to their declared
 * types, to the parent.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public class DialogDailyRewardGoldBindingImpl extends DialogDailyRewardGoldBinding {
  public DialogDailyRewardGoldBindingImpl(DataBindingComponent component, View root) {
    // R.id.ad_container fills adContainer; the order in this array, not the names, decides which
    // field each view fills.
    this(component, root, views(component, root, R.id.confirmButton, R.id.goldAddText, R.id.ad_container));
  }

  private DialogDailyRewardGoldBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ShapeTextView) v[1], (TextView) v[2], (ShapeFrameLayout) v[3]);
  }
}
