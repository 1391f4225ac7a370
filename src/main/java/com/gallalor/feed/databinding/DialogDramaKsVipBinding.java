/*
 * Gives typed access to the four views of dialog_drama_ks_vip, with no bindable variables. The
 * Impl finds them by id. inflate and bind resolve the layout through the default component and the
 * registered mappers.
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
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogDramaKsVipBinding extends ViewsBinding {
  @NonNull public final ShapeTextView open;
  @NonNull public final TextView close;
  @NonNull public final ImageView cancel;
  @NonNull public final TextView day;

  /**
   * close and day are both TextView, so their order must match the Impl's v[2] and v[4], or they
   * would trade places without any error.
   */
  protected DialogDramaKsVipBinding(Object component, View root, ShapeTextView open, TextView close, ImageView cancel, TextView day) {
    super(component, root);
    this.open = open;
    this.close = close;
    this.cancel = cancel;
    this.day = day;
  }

  @NonNull
  public static DialogDramaKsVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_drama_ks_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDramaKsVipBinding bind(@NonNull View view) {
    return (DialogDramaKsVipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_drama_ks_vip);
  }
}
