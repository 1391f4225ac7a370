/*
 * Concrete binding for guide_layout_two; it calls the inherited views helper with no ids, and the
 * private constructor drops the returned array because the layout exposes no fields.
 */
package com.gallalor.feed.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class GuideLayoutTwoBindingImpl extends GuideLayoutTwoBinding {
  public GuideLayoutTwoBindingImpl(DataBindingComponent component, View root) {
    this(component, root, views(component, root));
  }

  private GuideLayoutTwoBindingImpl(DataBindingComponent component, View root, Object[] v) {
    super(component, root);
  }
}
