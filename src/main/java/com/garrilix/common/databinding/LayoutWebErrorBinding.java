/*
 * Wraps the error page's root and looks up its text view once, when bound.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrilix.common.R;

/** View binding of R.layout.layout_web_error, the page shown over a web page that failed. */
public final class LayoutWebErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvError;

  private LayoutWebErrorBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Nothing is checked here: a root without tv_error leaves this field null, so bind assumes the
    // view came from layout_web_error.
    this.tvError = rootView.findViewById(R.id.tv_error);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebErrorBinding bind(@NonNull View rootView) {
    return new LayoutWebErrorBinding(rootView);
  }
}
