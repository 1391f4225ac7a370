/*
 * Declares the typed binding for the drama detail layout: fifteen views exposed as final fields,
 * plus a view model and an action handler kept as bindable variables. A subclass constructor must
 * supply every view in the parameter order of the protected constructor and must implement the two
 * setters. The getters return whatever was last stored, or null before that. Callers get an
 * instance through inflate or bind, which both use the default binding component and the
 * fragment_feed_drama_detail layout.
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

import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedDramaDetailFragment;
import com.gallalor.feed.viewmodel.DramaDetailViewModel;
import com.gallalor.feed.widget.CircleRedEnvelopeView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public abstract class FragmentFeedDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTitleTv;

  @NonNull
  public final FrameLayout blockView;

  @NonNull
  public final ShapeView bottomBgView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView currentIndexTv;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout dramaContainer;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final CircleRedEnvelopeView includeCircleRedEnvelope;

  @NonNull
  public final ShapeTextView bottomButton;

  @NonNull
  public final ShapeView titleBgView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeView topBarView;

  @NonNull
  public final TextView totalTv;

  /**
   * Holds the view model last stored by the concrete binding; getViewModel returns it as is, null
   * until a model is set.
   */
  @Bindable
  protected DramaDetailViewModel mViewModel;

  /**
   * Holds the action handler last stored through setPresenter, or null before any call.
   */
  @Bindable
  protected FeedDramaDetailFragment.ActionHandler mPresenter;

  /**
   * The local field count tells the parent how many observable fields the subclass may register.
   * Each view argument is stored unchanged in the field of the same name.
   */
  protected FragmentFeedDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView backTitleTv, FrameLayout blockView, ShapeView bottomBgView,
      ShapeTextView actionButton, TextView currentIndexTv, ConstraintLayout infoLayout,
      FrameLayout dramaContainer, FrameLayout flTranslucent, CircleRedEnvelopeView includeCircleRedEnvelope,
      ShapeTextView bottomButton, ShapeView titleBgView, TextView titleTv, ShapeView topBarView,
      TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.backTitleTv = backTitleTv;
    this.blockView = blockView;
    this.bottomBgView = bottomBgView;
    this.actionButton = actionButton;
    this.currentIndexTv = currentIndexTv;
    this.infoLayout = infoLayout;
    this.dramaContainer = dramaContainer;
    this.flTranslucent = flTranslucent;
    this.includeCircleRedEnvelope = includeCircleRedEnvelope;
    this.bottomButton = bottomButton;
    this.titleBgView = titleBgView;
    this.titleTv = titleTv;
    this.topBarView = topBarView;
    this.totalTv = totalTv;
  }

  public abstract void setViewModel(@Nullable DramaDetailViewModel viewModel);

  @Nullable
  public DramaDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable FeedDramaDetailFragment.ActionHandler presenter);

  @Nullable
  public FeedDramaDetailFragment.ActionHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFeedDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and builds the binding registered for it; the explicit
    // type argument fixes the return type.
    return ViewDataBinding.<FragmentFeedDramaDetailBinding>inflateInternal(inflater, R.layout.fragment_feed_drama_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedDramaDetailBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; the cast fails if the view came from
    // another layout.
    return (FragmentFeedDramaDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feed_drama_detail);
  }
}
