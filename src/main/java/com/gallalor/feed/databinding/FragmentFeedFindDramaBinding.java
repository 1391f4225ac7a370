/*
 * Declares the typed binding for the find-drama layout, with a translucent frame, a
 * CircleRedEnvelopeView, a refresh layout and a pager as final fields. It has no bindable
 * variables. A subclass constructor supplies the views, and the static inflate and bind methods
 * create instances through the default binding component and the fragment_feed_find_drama layout.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallalor.feed.R;
import com.gallalor.feed.widget.CircleRedEnvelopeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFeedFindDramaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final CircleRedEnvelopeView includeCircleRedEnvelope;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ViewPager2 vp2;

  protected FragmentFeedFindDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, CircleRedEnvelopeView includeCircleRedEnvelope,
      SmartRefreshLayout smartRefresh, ViewPager2 vp2) {
    // Each view is stored unchanged; the fields are final, so they cannot be replaced after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.includeCircleRedEnvelope = includeCircleRedEnvelope;
    this.smartRefresh = smartRefresh;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentFeedFindDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The explicit type argument fixes the return type of inflateInternal, and the layout id
    // decides which binding class is built.
    return ViewDataBinding.<FragmentFeedFindDramaBinding>inflateInternal(inflater, R.layout.fragment_feed_find_drama, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedFindDramaBinding bind(@NonNull View view) {
    // Binds a view from this layout that already exists rather than inflating a new one.
    return (FragmentFeedFindDramaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feed_find_drama);
  }
}
