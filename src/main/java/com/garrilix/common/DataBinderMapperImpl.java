/*
 * Maps the common module's two layouts to their binding classes. A binding is chosen by layout id
 * together with the root view's layout tag, and getLayoutId maps a tag string back to its layout
 * id.
 */
package com.garrilix.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.ActivityWebBindingImpl;
import com.garrilix.common.databinding.DialogBindPayBindingImpl;

/** The common module's bindings, by layout id, for DataBindingUtil. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A binding is built only when both the id and the view's tag match; any mismatch falls
    // through to null.
    if (layoutId == R.layout.activity_web && "layout/activity_web_0".equals(tag)) {
      return new ActivityWebBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_bind_pay && "layout/dialog_bind_pay_0".equals(tag)) {
      return new DialogBindPayBindingImpl(component, view);
    }
    return null;
  }

  /**
   * No layout here binds from several root views, so this form always returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_web_0".equals(tag)) {
      return R.layout.activity_web;
    }
    if ("layout/dialog_bind_pay_0".equals(tag)) {
      return R.layout.dialog_bind_pay;
    }
    // 0 marks a tag that is not in this module.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
