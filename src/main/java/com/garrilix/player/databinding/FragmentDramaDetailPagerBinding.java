/*
 * Binds the detail pager layout, whose root is a StateLayout holding the ViewPager2 vpPlayer.
 * inflate never lets the inflater attach and adds the root itself only when asked, so otherwise
 * the parent only supplies layout params.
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

public final class FragmentDramaDetailPagerBinding implements ViewBinding {
  @NonNull
  public final StateLayout stateLayout;
  @NonNull
  public final ViewPager2 vpPlayer;

  private FragmentDramaDetailPagerBinding(@NonNull StateLayout stateLayout, @NonNull ViewPager2 vpPlayer) {
    this.stateLayout = stateLayout;
    this.vpPlayer = vpPlayer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return stateLayout;
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drama_detail_pager, parent, false);
    // With attachToParent true, the parent must not be null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding bind(@NonNull View rootView) {
    // The view passed in must itself be the StateLayout, or the cast fails.
    return new FragmentDramaDetailPagerBinding((StateLayout) rootView, rootView.findViewById(R.id.vpPlayer));
  }
}
