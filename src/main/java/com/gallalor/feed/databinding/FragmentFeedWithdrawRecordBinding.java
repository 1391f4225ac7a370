/*
 * Base of the withdraw-record binding. Its two variables are held in fields whose setters are
 * abstract, and the implementation provides them. The click proxy field and its accessors are
 * named proxyClick, while its type is FeedWithdrawRecordFragment.ClickProxy. The static inflate
 * and bind overloads fill in the default DataBindingUtil component when none is given, then
 * delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind for the
 * fragment_feed_withdraw_record layout and cast the result. The constructor receives seventeen
 * views and keeps only the ones that have fields.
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
import com.gallalor.feed.ui.fragment.FeedWithdrawRecordFragment;
import com.gallalor.feed.viewmodel.WithdrawRecordViewModel;

/**
 * Base for the withdraw-record layout, with view model and click proxy variables. Unlike the cash
 * binding, it keeps thirteen views.
 */
public abstract class FragmentFeedWithdrawRecordBinding extends ViewDataBinding {

    /**
     * It is protected so the implementation's setter can store it; the getter returns whatever was
     * last set, possibly null.
     */
    @Bindable
    protected WithdrawRecordViewModel viewModel;
    /**
     * The implementation is expected to record the change and request a rebind, so callers should
     * set it through here rather than write the field.
     */
    public abstract void setViewModel(@Nullable WithdrawRecordViewModel viewModel);
    @Nullable
    public WithdrawRecordViewModel getViewModel() {
        return viewModel;
    }


    /**
     * The setter and getter use the name proxyClick; the variable id a subclass matches in
     * setVariable follows that name, not the type name.
     */
    @Bindable
    protected FeedWithdrawRecordFragment.ClickProxy proxyClick;
    public abstract void setProxyClick(@Nullable FeedWithdrawRecordFragment.ClickProxy proxyClick);
    @Nullable
    public FeedWithdrawRecordFragment.ClickProxy getProxyClick() {
        return proxyClick;
    }


    /**
     * Each view field is final and assigned once in the constructor.
     */
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecord;
    @NonNull
    public final android.widget.TextView tvRecordTitle;
    /**
     * The refresh container is a SmartRefreshLayout, exposed with the same final, constructor-set
     * contract as the plain views.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvEarned;
    @NonNull
    public final android.widget.TextView tvWithdrawBalance;
    @NonNull
    public final android.widget.FrameLayout flTranslucent;

    /**
     * Views arrive by position. tvEmpty, tvBalance, tvDesc and tvTip are taken but never stored.
     * Many neighbouring parameters share the TextView type, so a swapped order still compiles and
     * wires the wrong view.
     */
    protected FragmentFeedWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
          , android.widget.FrameLayout flRoot
          , android.widget.ImageView ivBack
          , android.widget.TextView tvTitle
          , android.widget.TextView tvSubtitle
          , android.widget.LinearLayout llContent
          , android.widget.FrameLayout flContainer
          , android.widget.TextView tvTotal
          , androidx.recyclerview.widget.RecyclerView rvRecord
          , android.widget.TextView tvRecordTitle
          , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
          , android.widget.TextView tvEmpty
          , com.hjq.shape.layout.ShapeConstraintLayout tvBalance
          , android.widget.TextView tvDesc
          , android.widget.TextView tvEarned
          , android.widget.TextView tvWithdrawBalance
          , android.widget.TextView tvTip
          , android.widget.FrameLayout flTranslucent) {
        // The local field count is passed straight to the base, which uses it to size its observer
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.llContent = llContent;
        this.flContainer = flContainer;
        this.tvTotal = tvTotal;
        this.rvRecord = rvRecord;
        this.tvRecordTitle = tvRecordTitle;
        this.refreshLayout = refreshLayout;
        // From here on the fields skip the dropped parameters; each assignment matches a field to
        // its parameter by name.
        this.tvEarned = tvEarned;
        this.tvWithdrawBalance = tvWithdrawBalance;
        this.flTranslucent = flTranslucent;
        }

        @NonNull
            public static FragmentFeedWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent and no attachment, using the default component.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
            }

        @NonNull
            public static FragmentFeedWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // The same as the four-argument overload, with the default component filled in.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        @NonNull
            public static FragmentFeedWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // A null parent with attachToRoot false means the result is not added to any view
            // group.
            return (FragmentFeedWithdrawRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_withdraw_record, null, false, component);
        }
        @Deprecated
            public static FragmentFeedWithdrawRecordBinding bind(@NonNull View view, @Nullable Object component) {
            // Binds to a view that already holds the inflated fragment_feed_withdraw_record layout
            // instead of inflating a new one.
            return (FragmentFeedWithdrawRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_feed_withdraw_record);
            }

        @Deprecated
        @NonNull
            public static FragmentFeedWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // With attachToRoot true and a non-null root, the inflated tree is added to that root.
            return (FragmentFeedWithdrawRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_withdraw_record, root, attachToRoot, component);
        }
            public static FragmentFeedWithdrawRecordBinding bind(@NonNull View view) {
            // Uses the default component, like the inflate overloads without one.
            return bind(view, DataBindingUtil.getDefaultComponent());
            }


}
