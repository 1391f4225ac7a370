/*
 * Holds typed references to the search fragment layout's views and its two bindable variables, a
 * DramaSearchViewModel and a FeedDramaSearchFragment.ProxyClick handler. A binding is obtained by
 * inflating fragment_feed_drama_search or by wrapping a root view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * do the work. The variable setters are abstract, so a concrete subclass provides how values are
 * stored and rebound, while the fields they fill are declared here as protected.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedDramaSearchFragment;
import com.gallalor.feed.viewmodel.DramaSearchViewModel;
import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFeedDramaSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView inputClearIv;

  @NonNull
  public final NestedScrollView emptyLay;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final ShapeEditText searchEditText;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DramaSearchViewModel mViewModel;

  /**
   * Click handler for the layout; it stays null until setProxyClick is called.
   */
  @Bindable
  protected FeedDramaSearchFragment.ProxyClick mProxyClick;

  /**
   * The views arrive already found in the layout, and this constructor only assigns them to final
   * fields, so the caller decides which view goes to which field.
   */
  protected FragmentFeedDramaSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivSearch, RecyclerView rvHot,
      LinearLayout llHistory, FrameLayout flTranslucent, ImageView ivDelete, ImageView inputClearIv,
      NestedScrollView emptyLay, RecyclerView rvResult, RecyclerView rvRecommend,
      ShapeEditText searchEditText, ConstraintLayout topHistory, ConstraintLayout clRoot,
      TextView tvCancel, SmartRefreshLayout smartRefreshLayout, TextView tvTitle,
      TextView textTitle, View topHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rvHot = rvHot;
    this.llHistory = llHistory;
    this.flTranslucent = flTranslucent;
    this.ivDelete = ivDelete;
    this.inputClearIv = inputClearIv;
    this.emptyLay = emptyLay;
    this.rvResult = rvResult;
    this.rvRecommend = rvRecommend;
    this.searchEditText = searchEditText;
    this.clRoot = clRoot;
    this.tvCancel = tvCancel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so that code holding this base type can supply the view model without knowing the
   * concrete binding; null is allowed.
   */
  public abstract void setViewModel(@Nullable DramaSearchViewModel viewModel);

  /**
   * Abstract like setViewModel; passing null clears the handler.
   */
  public abstract void setProxyClick(@Nullable FeedDramaSearchFragment.ProxyClick proxyClick);

  @NonNull
  public static FragmentFeedDramaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedDramaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedDramaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component do the inflation; the layout is chosen by
    // R.layout.fragment_feed_drama_search.
    return ViewDataBinding.<FragmentFeedDramaSearchBinding>inflateInternal(inflater, R.layout.fragment_feed_drama_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedDramaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedDramaSearchBinding>inflateInternal(inflater, R.layout.fragment_feed_drama_search, null, false, component);
  }

  public static FragmentFeedDramaSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedDramaSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated and casts the binding found for the
    // fragment_feed_drama_search layout id.
    return (FragmentFeedDramaSearchBinding)bind(component, view, R.layout.fragment_feed_drama_search);
  }
}
