/*
 * Concrete binding that looks up five ids through the inherited views helper and passes result
 * slots 1 to 5, each cast to its field's type, to the superclass.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallalor.feed.R;

public class ItemCircleRedEnvelopeBindingImpl extends ItemCircleRedEnvelopeBinding {
  public ItemCircleRedEnvelopeBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root, R.id.progressBar, R.id.countTv, R.id.activeRedPacketIv, R.id.tipTvIv, R.id.redpacketContentLay));
  }

  /**
   * Slot 0 is skipped; for example v[2] becomes countTv and v[4] becomes tipTvIv, both as
   * TextView, so the id order above must match these indices.
   */
  private ItemCircleRedEnvelopeBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root, (ProgressBar) v[1], (TextView) v[2], (ImageView) v[3], (TextView) v[4], (FrameLayout) v[5]);
  }
}
