/*
 * Declares the RecyclerView and SmartRefreshLayout fields of fragment_feed_drama_chasing, with no
 * bindable variables. A concrete subclass supplies the located views. inflate and bind resolve the
 * layout through ViewDataBinding and the default component.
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

public abstract class FragmentFeedDramaChasingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dramaRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount passes through to ViewDataBinding as the number of observable fields the
   * subclass watches.
   */
  protected FragmentFeedDramaChasingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dramaRecyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dramaRecyclerView = dramaRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentFeedDramaChasingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result type is inferred from the return type, so a mapper result of another class fails
    // with ClassCastException on return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_drama_chasing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedDramaChasingBinding bind(@NonNull View view) {
    // Returns the mapper's result, cast to this type.
    return (FragmentFeedDramaChasingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feed_drama_chasing);
  }
}
