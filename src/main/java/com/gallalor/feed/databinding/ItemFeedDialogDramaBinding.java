/*
 * Abstract holder for item_feed_dialog_drama that exposes a rounded cover image, a title, a lock
 * icon and a selection frame as final fields. The constructor sets the fields from views supplied
 * by a subclass. The static inflate and bind factories create or attach an instance through
 * inherited helpers, passing this layout id and the default data binding component.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.garrilix.common.widget.RoundedImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemFeedDialogDramaBinding extends ViewsBinding {
  @NonNull public final RoundedImageView rivCover;
  @NonNull public final ShapeTextView tvTitle;
  @NonNull public final ImageView ivLock;
  /**
   * Typed as ShapeFrameLayout, so the view behind the selectedLay id must be that container type.
   */
  @NonNull public final ShapeFrameLayout selectedLay;

  /**
   * The four arguments all have different types, so a misordered call fails to compile rather than
   * binding the wrong view.
   */
  protected ItemFeedDialogDramaBinding(Object component, View root, RoundedImageView rivCover, ShapeTextView tvTitle, ImageView ivLock, ShapeFrameLayout selectedLay) {
    super(component, root);
    this.rivCover = rivCover;
    this.tvTitle = tvTitle;
    this.ivLock = ivLock;
    this.selectedLay = selectedLay;
  }

  @NonNull
  public static ItemFeedDialogDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_feed_dialog_drama, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated; the cast assumes the inherited bind returns this
   * binding type.
   */
  public static ItemFeedDialogDramaBinding bind(@NonNull View view) {
    return (ItemFeedDialogDramaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_feed_dialog_drama);
  }
}
