/*
 * Maps the bind module's one layout to its binding class and turns its variable ids into names for
 * DataBindingUtil. getDataBinder first checks the layout id, then requires the root view's tag to
 * be exactly the layout tag before it builds FragmentSmsVerificationBindingImpl. getLayoutId
 * answers the reverse question, from a tag to a layout id.
 */
package com.gallalor.bind;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bind.databinding.FragmentSmsVerificationBindingImpl;

/** The bind module's layouts and BR ids for DataBindingUtil. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id other than fragment_sms_verification yields null rather than an error.
    if (layoutId != R.layout.fragment_sms_verification) {
      return null;
    }
    Object tag = view.getTag();
    // A known layout whose root carries no tag is an error, not a miss.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/fragment_sms_verification_0".equals(tag)) {
      return new FragmentSmsVerificationBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag, null included, maps to 0 because equals is called on the literal.
    return "layout/fragment_sms_verification_0".equals(tag) ? R.layout.fragment_sms_verification : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.bean: return "bean";
      case BR.viewModel: return "viewModel";
    }
    // Ids outside 0 to 2 give null.
    return null;
  }
}
