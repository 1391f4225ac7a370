/*
 * Abstract holder for item_circle_red_envelope that exposes a progress bar, two text views, an
 * image and a content frame as final fields. The constructor sets the fields from views supplied
 * by a subclass. The static inflate and bind factories create or attach an instance through
 * inherited helpers, passing this layout id and the default data binding component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class ItemCircleRedEnvelopeBinding extends ViewsBinding {
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView countTv;
  @NonNull public final ImageView activeRedPacketIv;
  @NonNull public final TextView tipTvIv;
  @NonNull public final FrameLayout redpacketContentLay;

  /**
   * Arguments are taken positionally; countTv and tipTvIv are both TextView, so passing them in
   * swapped order still compiles but leaves each field pointing at the other view.
   */
  protected ItemCircleRedEnvelopeBinding(Object component, View root, ProgressBar progressBar, TextView countTv, ImageView activeRedPacketIv, TextView tipTvIv, FrameLayout redpacketContentLay) {
    super(component, root);
    this.progressBar = progressBar;
    this.countTv = countTv;
    this.activeRedPacketIv = activeRedPacketIv;
    this.tipTvIv = tipTvIv;
    this.redpacketContentLay = redpacketContentLay;
  }

  @NonNull
  public static ItemCircleRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_circle_red_envelope, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type for the layout id.
   */
  public static ItemCircleRedEnvelopeBinding bind(@NonNull View view) {
    return (ItemCircleRedEnvelopeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_circle_red_envelope);
  }
}
