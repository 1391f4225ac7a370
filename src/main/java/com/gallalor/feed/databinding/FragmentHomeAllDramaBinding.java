/*
 * Declares the typed binding for the home all-drama layout, a tab indicator paired with a
 * ViewPager2, with no bindable variables. A subclass constructor sets both views once. Callers get
 * instances from inflate or bind, which use the default binding component and the
 * fragment_home_all_drama layout.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.gallalor.feed.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeAllDramaBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 vp2;

  protected FragmentHomeAllDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tab, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentHomeAllDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_all_drama, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeAllDramaBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentHomeAllDramaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_all_drama);
  }
}
