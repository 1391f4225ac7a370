/*
 * Base of the withdraw-cash binding, with two bindable variables: a WithdrawCashViewModel and a
 * FeedWithdrawCashFragment.ProxyClick. Their setters are abstract, so the implementation decides
 * how setting a value marks the binding dirty. The protected constructor receives seventeen views
 * but keeps nine as public final fields and drops the other eight. The static inflate and bind
 * overloads fill in the default DataBindingUtil component when none is given, then end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_feed_withdraw_cash
 * layout, casting the result to this type.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment;
import com.gallalor.feed.viewmodel.WithdrawCashViewModel;

public abstract class FragmentFeedWithdrawCashBinding extends ViewDataBinding {

    /**
     * It is protected so the implementation's setter can store it and its binding pass can read
     * it; the getter just returns what was last set, which may be null.
     */
    @Bindable
    protected WithdrawCashViewModel viewModel;
    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so callers should
     * set it through here rather than write the field.
     */
    public abstract void setViewModel(@Nullable WithdrawCashViewModel viewModel);
    @Nullable
    public WithdrawCashViewModel getViewModel() {
        return viewModel;
    }


    @Bindable
    protected FeedWithdrawCashFragment.ProxyClick proxyClick;
    public abstract void setProxyClick(@Nullable FeedWithdrawCashFragment.ProxyClick proxyClick);
    @Nullable
    public FeedWithdrawCashFragment.ProxyClick getProxyClick() {
        return proxyClick;
    }


    /**
     * Each view field is final and assigned once in the constructor from the mapped bindings.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvChangeType;
    @NonNull
    public final android.widget.FrameLayout flTranslucent;
    @NonNull
    public final android.widget.TextView tvTitleAction;
    @NonNull
    public final android.widget.TextView tvMoneyText;

    @NonNull
    public final android.widget.TextView tvGoldCount;
    @NonNull
    public final android.widget.TextView selectWithdrawTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWithdraw;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvConfirm;

    /**
     * Views arrive by position. Several neighbouring parameters are all TextView, so passing two
     * of them in swapped order still compiles and silently wires the wrong view.
     */
    protected FragmentFeedWithdrawCashBinding(Object _bindingComponent, View _root, int _localFieldCount
          , android.widget.ImageView ivBack
          , com.hjq.shape.view.ShapeView bottomBgView
          , android.widget.TextView tvChangeType
          , android.widget.FrameLayout flTranslucent
          , android.widget.TextView tvTitleAction
          , android.widget.TextView ruleTv1
          , android.widget.TextView ruleTv2
          , android.widget.TextView selectWithdrawTv
          , android.widget.TextView titleTv
          , android.widget.ImageView topBgView
          , android.view.View topIndexView
          , androidx.constraintlayout.widget.ConstraintLayout topLay
          , android.widget.TextView topTv1
          , android.widget.TextView tvGoldCount
          , android.widget.TextView tvMoneyText
          , androidx.recyclerview.widget.RecyclerView rvWithdraw
          , com.hjq.shape.view.ShapeTextView tvConfirm) {
        // The local field count sizes the base class's observer slots; the implementation passes
        // 2, one for each LiveData it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvChangeType = tvChangeType;
        this.flTranslucent = flTranslucent;
        this.tvTitleAction = tvTitleAction;
        // The assignment order differs from the parameter order; only the names link each field to
        // its view.
        this.selectWithdrawTv = selectWithdrawTv;
        this.tvGoldCount = tvGoldCount;
        this.tvMoneyText = tvMoneyText;
        this.rvWithdraw = rvWithdraw;
        this.tvConfirm = tvConfirm;
    }

        @NonNull
            public static FragmentFeedWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent and no attachment, using the default component.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
            }

        @NonNull
            public static FragmentFeedWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // The same as the four-argument overload, with the default component filled in.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        @NonNull
            public static FragmentFeedWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // A null parent with attachToRoot false means the result is not added to any view
            // group.
            return (FragmentFeedWithdrawCashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_withdraw_cash, null, false, component);
        }
        @Deprecated
            public static FragmentFeedWithdrawCashBinding bind(@NonNull View view, @Nullable Object component) {
            // Binds to a view that already holds the inflated fragment_feed_withdraw_cash layout
            // instead of inflating a new one.
            return (FragmentFeedWithdrawCashBinding) ViewDataBinding.bind(component, view, R.layout.fragment_feed_withdraw_cash);
            }

        @Deprecated
        @NonNull
            public static FragmentFeedWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // With attachToRoot true and a non-null root, the inflated tree is added to that root.
            return (FragmentFeedWithdrawCashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_withdraw_cash, root, attachToRoot, component);
        }
            public static FragmentFeedWithdrawCashBinding bind(@NonNull View view) {
            // Uses the default component, like the inflate overloads without one.
            return bind(view, DataBindingUtil.getDefaultComponent());
            }


}
