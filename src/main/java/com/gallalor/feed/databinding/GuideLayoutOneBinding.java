/*
 * Abstract holder for the guide_layout_one layout, exposing no child views. Both static factories
 * pass the layout id and the default data binding component to helpers inherited from ViewsBinding
 * and return the binding those helpers produce.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;

public abstract class GuideLayoutOneBinding extends ViewsBinding {

  protected GuideLayoutOneBinding(Object component, View root) {
    super(component, root);
  }

  @NonNull
  public static GuideLayoutOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.guide_layout_one, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one; the cast assumes
   * the inherited bind returns a GuideLayoutOneBinding for this layout id.
   */
  public static GuideLayoutOneBinding bind(@NonNull View view) {
    return (GuideLayoutOneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.guide_layout_one);
  }
}
