/*
 * Holds typed references to the views of the fragment_feed_make_money layout, plus the
 * click-handler variable that the layout's listener reads. A subclass finds the views while
 * mapping the inflated tree and hands them to the constructor in a fixed order. Eight of them are
 * kept as public final fields and the rest are dropped. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this same layout resource, so each returns
 * the concrete subclass for that layout. The handler is stored here but assigned only through the
 * abstract setter, which the subclass implements to mark its bindings dirty.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedMakeMoneyFragment;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeView;

public abstract class FragmentFeedMakeMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ShapeConstraintLayout adLay;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView topTv2;

  @NonNull
  public final TextView topTv3;

  @NonNull
  public final TextView withdrawTv;

  @NonNull
  public final LottieAnimationView withdrawTvFingerView;

  /**
   * The subclass reads this field at the moment of each click rather than copying it into a view,
   * so a new handler takes effect on the next click without a rebind.
   */
  @Bindable
  protected FeedMakeMoneyFragment.ClickProxy clickHandler;

  /**
   * The argument order must match the bindings-array casts in the subclass constructor.
   * bottomBgView, titleTv, topBgView, topLay and topTv1 are received but not stored as fields.
   */
  protected FragmentFeedMakeMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContainer, ShapeConstraintLayout adLay, ShapeView bottomBgView,
      FrameLayout flTranslucent, RecyclerView taskRecyclerView, TextView titleTv,
      ImageView topBgView, ConstraintLayout topLay, TextView topTv1, TextView topTv2,
      TextView topTv3, TextView withdrawTv, LottieAnimationView withdrawTvFingerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adLay = adLay;
    this.flTranslucent = flTranslucent;
    this.taskRecyclerView = taskRecyclerView;
    this.topTv2 = topTv2;
    this.topTv3 = topTv3;
    this.withdrawTv = withdrawTv;
    this.withdrawTvFingerView = withdrawTvFingerView;
  }

  /**
   * Implementations store the handler, set a dirty bit and request a rebind. Null is accepted and
   * turns the withdraw click into a no-op.
   */
  public abstract void setClickHandler(@Nullable FeedMakeMoneyFragment.ClickProxy clickHandler);

  @Nullable
  public FeedMakeMoneyFragment.ClickProxy getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static FragmentFeedMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and hands off to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentFeedMakeMoneyBinding>inflateInternal(inflater, R.layout.fragment_feed_make_money, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedMakeMoneyBinding>inflateInternal(inflater, R.layout.fragment_feed_make_money, root, attachToRoot, component);
  }

  public static FragmentFeedMakeMoneyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_feed_make_money, because the cast in the
    // overload below depends on the layout resource id matching this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedMakeMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedMakeMoneyBinding)bind(component, view, R.layout.fragment_feed_make_money);
  }
}
