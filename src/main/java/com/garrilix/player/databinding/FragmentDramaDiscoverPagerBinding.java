/*
 * Binds the discover pager layout: the root StateLayout, the SmartRefreshLayout refreshLayout and
 * the ViewPager2 vpPlayer, the last two looked up by id below the root. inflate never lets the
 * inflater attach; it adds the root to the parent itself only when attachToParent is true, so
 * otherwise the parent just supplies layout params.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.drake.statelayout.StateLayout;
import com.garrilix.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDramaDiscoverPagerBinding implements ViewBinding {
  @NonNull
  public final StateLayout stateLayout;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final ViewPager2 vpPlayer;

  private FragmentDramaDiscoverPagerBinding(@NonNull StateLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 vpPlayer) {
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.vpPlayer = vpPlayer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return stateLayout;
  }

  @NonNull
  public static FragmentDramaDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drama_discover_pager, parent, false);
    // With attachToParent true, the parent must not be null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentDramaDiscoverPagerBinding bind(@NonNull View rootView) {
    // The view passed in must itself be the StateLayout, or the cast fails.
    return new FragmentDramaDiscoverPagerBinding((StateLayout) rootView, rootView.findViewById(R.id.refreshLayout), rootView.findViewById(R.id.vpPlayer));
  }
}
