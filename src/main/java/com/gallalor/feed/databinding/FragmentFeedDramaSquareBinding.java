/*
 * Declares the typed binding for the drama square layout: four views set once by a subclass
 * constructor, and a bindable search click handler. The subclass implements setClick, and getClick
 * returns the stored handler, or null until one is set. inflate and bind both use the default
 * binding component and the fragment_feed_drama_square layout.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedDramaSquareFragment;
import com.gallalor.feed.widget.AdVipCountdownView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFeedDramaSquareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final AdVipCountdownView adVipView;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Read by onClick in FragmentFeedDramaSquareBindingImpl when a click happens; while it is null,
   * clicks on the search view do nothing.
   */
  @Bindable
  protected FeedDramaSquareFragment.SearchClickHandler mClick;

  protected FragmentFeedDramaSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, AdVipCountdownView adVipView, MagicIndicator tab, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.adVipView = adVipView;
    this.tab = tab;
    this.vp2 = vp2;
  }

  /**
   * The implementation stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable FeedDramaSquareFragment.SearchClickHandler click);

  @Nullable
  public FeedDramaSquareFragment.SearchClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFeedDramaSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and builds its registered binding; when attachToRoot is true, the new
    // view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_drama_square, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedDramaSquareBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentFeedDramaSquareBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feed_drama_square);
  }
}
