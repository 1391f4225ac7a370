/*
 * Declares the four view fields of the drama viewing history layout and static factories that
 * produce a binding for it, either by inflating R.layout.fragment_drama_viewing_history or by
 * wrapping existing views. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated twin, which calls into
 * ViewDataBinding. No bindable variables are declared.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.feed.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDramaViewingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView dramaRv;

  @NonNull
  public final NestedScrollView emptyLay;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stores the views passed by the subclass; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentDramaViewingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView dramaRv,
      NestedScrollView emptyLay, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dramaRv = dramaRv;
    this.emptyLay = emptyLay;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentDramaViewingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and no parent applies its layout
    // params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drama_viewing_history, null, false, component);
  }

  @NonNull
  public static FragmentDramaViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only to build layout
    // params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drama_viewing_history, root, attachToRoot, component);
  }

  public static FragmentDramaViewingHistoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaViewingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view tagged as the root of this layout, so the cast then holds.
    return (FragmentDramaViewingHistoryBinding)bind(component, view, R.layout.fragment_drama_viewing_history);
  }
}
