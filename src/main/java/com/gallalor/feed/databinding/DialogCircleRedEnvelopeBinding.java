/*
 * Gives typed access to the six views of dialog_circle_red_envelope on top of ViewsBinding, with
 * no bindable variables. The Impl subclass looks the views up by id and passes them to the
 * constructor in a fixed order. inflate and bind resolve the layout through the default component
 * and the registered mappers.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogCircleRedEnvelopeBinding extends ViewsBinding {
  @NonNull public final ImageView closeButton;
  @NonNull public final LinearLayout ignoreButton;
  @NonNull public final ShapeTextView receiveButton;
  @NonNull public final TextView watchAdButton;
  @NonNull public final TextView amountText;
  @NonNull public final ShapeFrameLayout adContainer;

  /**
   * The parameter order must match the Impl's casts, v[1] through v[6]. watchAdButton and
   * amountText are both TextView, so swapping them compiles and binds the wrong view.
   */
  protected DialogCircleRedEnvelopeBinding(Object component, View root, ImageView closeButton, LinearLayout ignoreButton, ShapeTextView receiveButton, TextView watchAdButton, TextView amountText, ShapeFrameLayout adContainer) {
    super(component, root);
    this.closeButton = closeButton;
    this.ignoreButton = ignoreButton;
    this.receiveButton = receiveButton;
    this.watchAdButton = watchAdButton;
    this.amountText = amountText;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogCircleRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_circle_red_envelope, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCircleRedEnvelopeBinding bind(@NonNull View view) {
    // The cast fails if the mapper returns another binding class for this layout.
    return (DialogCircleRedEnvelopeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_circle_red_envelope);
  }
}
