/*
 * Holds typed references to the recommend fragment layout's list, its refresh container and the
 * binding of an included layout. A binding is made by inflating fragment_feed_drama_recommend or
 * by wrapping a root view that is already inflated. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and then call the overloads that do the work.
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

/**
 * Base binding for fragment_feed_drama_recommend. includeKefu is the nested binding of the included
 * item_kefu_layout, not a plain view, so it has its own bind cycle.
 */
public abstract class FragmentFeedDramaRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dramaRv;

  @NonNull
  public final ItemKefuLayoutBinding includeKefu;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected FragmentFeedDramaRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dramaRv, ItemKefuLayoutBinding includeKefu,
      SmartRefreshLayout smartRefreshLayout) {
    // includeKefu must already be bound to the included view. The subclass links it as a contained
    // binding after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.dramaRv = dramaRv;
    this.includeKefu = includeKefu;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentFeedDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new root view is added to root depends on attachToRoot; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for that layout, typed
    // as this class.
    return ViewDataBinding.<FragmentFeedDramaRecommendBinding>inflateInternal(inflater, R.layout.fragment_feed_drama_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedDramaRecommendBinding>inflateInternal(inflater, R.layout.fragment_feed_drama_recommend, null, false, component);
  }

  public static FragmentFeedDramaRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedDramaRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast relies on the binding found for it being the
    // one made for fragment_feed_drama_recommend.
    return (FragmentFeedDramaRecommendBinding)bind(component, view, R.layout.fragment_feed_drama_recommend);
  }
}
