/*
 * Gives typed access to dialog_feed_drama_select: a close image, title and description texts, a
 * MagicIndicator and a ViewPager. It has no bindable variables. The Impl finds the five views by
 * id, and inflate and bind resolve the layout through the default component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogFeedDramaSelectBinding extends ViewsBinding {
  @NonNull public final ImageView closeImage;
  @NonNull public final TextView titleText;
  @NonNull public final TextView descText;
  @NonNull public final MagicIndicator indicator;
  @NonNull public final ViewPager contentPager;

  /**
   * titleText and descText share a type, so their order must match the Impl's v[2] and v[3].
   */
  protected DialogFeedDramaSelectBinding(Object component, View root, ImageView closeImage, TextView titleText, TextView descText, MagicIndicator indicator, ViewPager contentPager) {
    super(component, root);
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.descText = descText;
    this.indicator = indicator;
    this.contentPager = contentPager;
  }

  @NonNull
  public static DialogFeedDramaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_feed_drama_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFeedDramaSelectBinding bind(@NonNull View view) {
    return (DialogFeedDramaSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_feed_drama_select);
  }
}
