/*
 * Holds typed references to the views of the fragment_feed_mine layout, including two nested
 * bindings for included item layouts, plus the click-handler variable that its listeners read. The
 * subclass constructor passes nineteen views in a fixed order. Sixteen are stored as public final
 * fields and three are discarded. The inflate overloads that take no component use the default
 * component and hand off to the deprecated ones, which inflate fragment_feed_mine through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. The handler
 * is read here but set only through the abstract setter that the subclass implements.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedMineFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFeedMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeLinearLayout chasingEditLay;

  @NonNull
  public final ShapeLinearLayout editLay;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * Nested binding for the included item_kefu_layout. The subclass registers it as a contained
   * binding and forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ItemKefuLayoutBinding includeKefu;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final AppCompatImageView updateNotify;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final TextView userNameText;

  /**
   * Nested binding for the included item_mine_vip_layout, handled the same way as includeKefu.
   */
  @NonNull
  public final ItemMineVipLayoutBinding vipLayout;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * May be null. In that case every click on this screen does nothing, because the subclass checks
   * the field before each call.
   */
  @Bindable
  protected FeedMineFragment.ClickProxy clickHandler;

  /**
   * The argument order must match the subclass casts. coordinatorLay, smartRefreshLayout and
   * titleTv are not stored. Two are stored under other names: userIdTv as userIdText and
   * userNameTv as userNameText.
   */
  protected FragmentFeedMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppBarLayout appBarLayout, ShapeLinearLayout chasingEditLay,
      CoordinatorLayout coordinatorLay, ShapeLinearLayout editLay, TextView editTv,
      FrameLayout flTranslucent, ItemKefuLayoutBinding includeKefu, ImageView settingsIcon,
      ImageView messageIcon, SmartRefreshLayout smartRefreshLayout, MagicIndicator tab,
      TextView titleTv, AppCompatImageView updateNotify, TextView userIdTv, ImageView userIv,
      TextView userNameTv, ItemMineVipLayoutBinding vipLayout, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appBarLayout = appBarLayout;
    this.chasingEditLay = chasingEditLay;
    this.editLay = editLay;
    this.editTv = editTv;
    this.flTranslucent = flTranslucent;
    this.includeKefu = includeKefu;
    this.settingsIcon = settingsIcon;
    this.messageIcon = messageIcon;
    this.tab = tab;
    this.updateNotify = updateNotify;
    this.userIdText = userIdTv;
    this.userIv = userIv;
    this.userNameText = userNameTv;
    this.vipLayout = vipLayout;
    this.vp2 = vp2;
  }

  public abstract void setClickHandler(@Nullable FeedMineFragment.ClickProxy clickHandler);

  /**
   * Returns the current handler, or null if none has been set.
   */
  public FeedMineFragment.ClickProxy getClickHandler() { return clickHandler; }

  @NonNull
  public static FragmentFeedMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so layout params from a container are not applied to the root.
    return ViewDataBinding.<FragmentFeedMineBinding>inflateInternal(inflater, R.layout.fragment_feed_mine, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedMineBinding>inflateInternal(inflater, R.layout.fragment_feed_mine, root, attachToRoot, component);
  }

  public static FragmentFeedMineBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_feed_mine, because the cast in the
    // overload below relies on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedMineBinding)bind(component, view, R.layout.fragment_feed_mine);
  }
}
