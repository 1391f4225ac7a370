/*
 * Declares the view fields and the bindable click-proxy variable for the drama chasing list
 * layout, with static ways to get a binding for it. The inflate overloads create views from
 * R.layout.fragment_drama_chasing_list, and bind wraps views that already exist. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated ones, which end in ViewDataBinding.inflateInternal or bind. A subclass supplies the
 * views through the protected constructor and implements setFragment.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedDramaChasingListFragment;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDramaChasingListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView dramaRv;

  @NonNull
  public final NestedScrollView emptyLay;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Read by the subclass when the action text is clicked; setFragment is the write path that also
   * marks the binding dirty and notifies listeners of BR.fragment.
   */
  @Bindable
  protected FeedDramaChasingListFragment.ClickProxy fragment;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the five views are
   * stored unchanged and are annotated as never null.
   */
  protected FragmentDramaChasingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView dramaRv, NestedScrollView emptyLay,
      ShapeTextView actionText, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dramaRv = dramaRv;
    this.emptyLay = emptyLay;
    this.actionText = actionText;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setFragment(@Nullable FeedDramaChasingListFragment.ClickProxy fragment);

  /**
   * Returns what setFragment last stored, or null if it was never called.
   */
  public FeedDramaChasingListFragment.ClickProxy getFragment() { return fragment; }

  @NonNull
  public static FragmentDramaChasingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller adds it somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaChasingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree wrapped in the binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drama_chasing_list, null, false, component);
  }

  @NonNull
  public static FragmentDramaChasingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaChasingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drama_chasing_list, root, attachToRoot, component);
  }

  public static FragmentDramaChasingListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaChasingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_drama_chasing_list inflation, which
    // the library checks against the view's tag.
    return (FragmentDramaChasingListBinding)bind(component, view, R.layout.fragment_drama_chasing_list);
  }
}
