/*
 * Maps the app module's one data-binding layout, activity_main, to ActivityMainBindingImpl, and
 * hands lookups for other layouts to the common module's mapper through collectDependencies.
 */
package com.garrilix.splash;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.splash.databinding.ActivityMainBindingImpl;

import java.util.Collections;
import java.util.List;

/** The app module's bindings, by layout id, for DataBindingUtil; it depends on the common module's. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Both the layout id and the root's layout tag must match; a view inflated without that tag
    // gets null.
    if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(view.getTag())) {
      return new ActivityMainBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the check above: that tag gives activity_main, and any other tag gives 0.
    return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new com.garrilix.common.DataBinderMapperImpl());
  }
}
