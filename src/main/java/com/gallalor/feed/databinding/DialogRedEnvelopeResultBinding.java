/*
 * Gives typed access to the views of the dialog_red_envelope_result layout, keeping adContainer,
 * openTv and redEnvelopeTv as public final fields. Callers get an instance by inflating the layout
 * through an inflate overload or by wrapping an existing tree with bind. Either way the data
 * binding library builds the concrete subclass for that layout id, and this class only narrows the
 * returned type.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public abstract class DialogRedEnvelopeResultBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final TextView redEnvelopeTv;

  /**
   * Views arrive in the order the subclass casts them from its slot array, so this order and those
   * casts must change together.
   */
  protected DialogRedEnvelopeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeFrameLayout adContainer, TextView openTv,
      ImageView redEnvelopeBgIv, TextView redEnvelopeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.openTv = openTv;
    this.redEnvelopeTv = redEnvelopeTv;
  }

  @NonNull
  public static DialogRedEnvelopeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null when none has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<DialogRedEnvelopeResultBinding>inflateInternal(inflater, R.layout.dialog_red_envelope_result, null, false, component);
  }

  @NonNull
  public static DialogRedEnvelopeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree joins root; otherwise root only gives
    // layout params.
    return ViewDataBinding.<DialogRedEnvelopeResultBinding>inflateInternal(inflater, R.layout.dialog_red_envelope_result, root, attachToRoot, component);
  }

  public static DialogRedEnvelopeResultBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static DialogRedEnvelopeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the library builds, and that id maps to this type, so
    // the cast matches.
    return (DialogRedEnvelopeResultBinding)bind(component, view, R.layout.dialog_red_envelope_result);
  }
}
