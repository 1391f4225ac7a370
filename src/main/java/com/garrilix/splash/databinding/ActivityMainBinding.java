/*
 * Abstract binding of the main layout: it exposes the ViewPager2 and the MaxBottomNavigationView,
 * holds the viewModel variable for the generated subclass to set, and creates instances through
 * the data-binding runtime with the default component.
 */
package com.garrilix.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.MainViewModel;
import com.garrilix.splash.widget.MaxBottomNavigationView;

/** Binding for R.layout.activity_main: the tab pages above the bottom bar; variable viewModel. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MaxBottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until setViewModel runs; getViewModel only returns what was stored.
   */
  protected MainViewModel mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxBottomNavigationView bottomNavigation, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and no attaching, so the caller must set the root as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The splash module's mapper returns a binding only for a view that carries the activity_main
    // layout tag.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
