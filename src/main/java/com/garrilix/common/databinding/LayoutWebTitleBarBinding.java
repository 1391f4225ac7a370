/*
 * Wraps the title bar's root and finds its toolbar, title and close button by id once, at bind
 * time. The web screen sets the title and the close button's visibility through these fields.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garrilix.common.R;

/** View binding of R.layout.layout_web_title_bar, the web pages' title bar. */
public final class LayoutWebTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar tbTitleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvClose;

  private LayoutWebTitleBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each lookup searches below the given root, so a root not inflated from layout_web_title_bar
    // leaves these fields null.
    this.tbTitleBar = rootView.findViewById(R.id.tb_title_bar);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.tvClose = rootView.findViewById(R.id.tv_close);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebTitleBarBinding bind(@NonNull View rootView) {
    return new LayoutWebTitleBarBinding(rootView);
  }
}
