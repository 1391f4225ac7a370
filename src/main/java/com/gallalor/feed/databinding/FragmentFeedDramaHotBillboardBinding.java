/*
 * Gives typed access to the hot-billboard fragment layout's refresh container and list. A binding
 * is made either by inflating the layout or by wrapping a view that is already inflated. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * does the work.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.feed.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFeedDramaHotBillboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dramaRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only stores the views it receives; finding them in the layout and choosing the local field
   * count are left to the caller.
   */
  protected FragmentFeedDramaHotBillboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dramaRv, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dramaRv = dramaRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentFeedDramaHotBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root view is added to root or only uses it as a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedDramaHotBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedDramaHotBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding made for it,
    // typed as this class.
    return ViewDataBinding.<FragmentFeedDramaHotBillboardBinding>inflateInternal(inflater, R.layout.fragment_feed_drama_hot_billboard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedDramaHotBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedDramaHotBillboardBinding>inflateInternal(inflater, R.layout.fragment_feed_drama_hot_billboard, null, false, component);
  }

  public static FragmentFeedDramaHotBillboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedDramaHotBillboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this view being the one made for
    // fragment_feed_drama_hot_billboard.
    return (FragmentFeedDramaHotBillboardBinding)bind(component, view, R.layout.fragment_feed_drama_hot_billboard);
  }
}
