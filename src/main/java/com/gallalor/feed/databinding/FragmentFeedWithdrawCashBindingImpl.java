/*
 * Implements the withdraw-cash binding with five dirty bits: 0x1 gold count, 0x2 money text, 0x4
 * view model, 0x8 click proxy and 0x10 full invalidate. The constructor maps twenty views, passes
 * seventeen to the base, keeps three more, builds six click holders with source ids 1 to 6 and
 * schedules the first bind. The view model's two LiveData fields are watched as local fields 0 and
 * 1. executeBindings rereads only the LiveData whose bits are set and pushes their strings into
 * two text views, while clicks pass through onClick to whatever proxy is set at that moment.
 */
package com.gallalor.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.feed.BR;
import com.gallalor.feed.R;
import com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment;
import com.gallalor.feed.viewmodel.WithdrawCashViewModel;

public class FragmentFeedWithdrawCashBindingImpl extends FragmentFeedWithdrawCashBinding implements unnamed.ClickListenerHolder.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The table covers slots 9 to 19. Slots 0 to 8 hold the root and the views that carry
        // click or text bindings, which are not in it.
        sViewsWithIds.put(R.id.topBgView, 9);
        sViewsWithIds.put(R.id.flTranslucent, 10);
        sViewsWithIds.put(R.id.titleTv, 11);
        sViewsWithIds.put(R.id.topLay, 12);
        sViewsWithIds.put(R.id.topTv1, 13);
        sViewsWithIds.put(R.id.topIndexView, 14);
        sViewsWithIds.put(R.id.bottomBgView, 15);
        sViewsWithIds.put(R.id.selectWithdrawTv, 16);
        sViewsWithIds.put(R.id.withdrawRv, 17);
        sViewsWithIds.put(R.id.ruleTv1, 18);
        sViewsWithIds.put(R.id.ruleTv2, 19);
    }


    /**
     * Each callback is a holder built with a source id; when its view is clicked, the holder
     * reports that id to onClick here.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Slots 0, 3 and 7 are kept here instead of in the base. Slot 3 gets the callback with id 3
     * and slot 7 the one with id 5.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public FragmentFeedWithdrawCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty is the size of the bindings array, slots 0 to 19, which covers the highest table
        // entry, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFeedWithdrawCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are set aside for the two watched LiveData. The casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            );
        this.ivBack.setTag(null);
        this.tvChangeType.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvTitleAction.setTag(null);
        this.tvGoldCount.setTag(null);
        this.tvMoneyText.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new unnamed.ClickListenerHolder(this, 6);
        mCallback3 = new unnamed.ClickListenerHolder(this, 3);
        mCallback1 = new unnamed.ClickListenerHolder(this, 1);
        mCallback5 = new unnamed.ClickListenerHolder(this, 5);
        mCallback4 = new unnamed.ClickListenerHolder(this, 4);
        mCallback2 = new unnamed.ClickListenerHolder(this, 2);
        // By this point all six holders exist, so when the bind attaches them as listeners none of
        // them is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask that executeBindings tests (0x10 & 0x15, 0x10 & 0x16
                // and the 0x10 check are all nonzero), so a full invalidate refreshes text,
                // observers and listeners together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    
    {
        boolean variableSet = true;
        // Only the viewModel and proxyClick ids are accepted; any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawCashViewModel) variable);
        } else if (BR.proxyClick == variableId) {
            setProxyClick((FeedWithdrawCashFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable FeedWithdrawCashFragment.ProxyClick proxyClick) {
        this.proxyClick = proxyClick;
        synchronized(this) {
            // Bit 0x8 is in none of the masks that executeBindings tests, so the rebind this
            // requests updates no view. onClick reads proxyClick itself when each click fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WithdrawCashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16. A new view model therefore rereads both LiveData
            // fields and moves both observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 must match the indices passed to updateLiveDataRegistration in
        // executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelGoldCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 1 : {
                return onChangeViewModelMoneyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelGoldCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoldCount, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true lets the base
        // schedule a rebind. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoneyText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMoneyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // The same as the gold count, but for bit 0x2, which the 0x16 mask catches.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a LiveData change that arrives during this
            // pass sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoldCount = null;
            java.lang.String viewModelGoldCountGet = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMoneyText = null;
            java.lang.String viewModelMoneyTextGet = null;
            // The view model is read once into a local, so one pass uses a single view model even
            // if setViewModel runs at the same time.
            com.gallalor.feed.viewmodel.WithdrawCashViewModel viewModel1 = viewModel;

        // 0x17 is the union of 0x15 and 0x16. When only 0x8 is set, both reads are skipped.
        if ((dirtyFlags & 0x17L) != 0) {


            // For example, when gold count posts a value, onFieldChange sets 0x1. Then 0x1 & 0x15
            // is nonzero and this branch runs, while 0x1 & 0x16 is zero and the money text is left
            // alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel1 != null) {
                        // read viewModel.goldCount
                        viewModelGoldCount = viewModel1.getGoldCount();
                    }
                    // This runs even when the LiveData is null. Registering null in slot 0 drops
                    // the observer on a previous view model's LiveData, so it stops marking this
                    // binding dirty.
                    updateLiveDataRegistration(0, viewModelGoldCount);


                    // With no view model or no LiveData, the string stays null and is still handed
                    // to setText below.
                    if (viewModelGoldCount != null) {
                        // read viewModel.goldCount.getValue()
                        viewModelGoldCountGet = viewModelGoldCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel1 != null) {
                        // read viewModel.moneyText
                        viewModelMoneyText = viewModel1.getMoneyText();
                    }
                    // Slot 1 is handled like slot 0; the money text observer follows the current
                    // view model.
                    updateLiveDataRegistration(1, viewModelMoneyText);


                    if (viewModelMoneyText != null) {
                        // read viewModel.moneyText.getValue()
                        viewModelMoneyTextGet = viewModelMoneyText.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidate. They point at the fixed holders, not
        // at proxyClick, so changing the proxy needs no reattaching.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.tvChangeType.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback5);
            this.tvTitleAction.setOnClickListener(mCallback2);
            this.tvConfirm.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for bits 0x1, 0x4 or 0x10, which covers a gold count change, a new view model
            // and a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldCount, viewModelGoldCountGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The same as the gold count, for bits 0x2, 0x4 or 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyText, viewModelMoneyTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids map as follows: 1 back icon to onBackClick, 2 title action to onRuleClick, 3
        // slot-3 text to onRecordClick, 4 change-type text and 5 slot-7 image to onChangeClick,
        // and 6 confirm to onWithdrawClick. An unknown id does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // proxyClick
                com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick.onWithdrawClick()



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                // A click that arrives before any proxy is set is dropped without calling
                // anything.
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.onWithdrawClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // proxyClick
                com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick.onRecordClick()



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.onRecordClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick.onBackClick()



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.onBackClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // proxyClick
                com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick.onChangeClick()



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.onChangeClick();
                }
                break;
            }
            // Source id 4 (tvChangeType) and id 5 (the slot-7 image) both lead to onChangeClick,
            // so changing one handler affects both views.
            case 4: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick.onChangeClick()



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.onChangeClick();
                }
                break;
            }
            // Source id 2 belongs to tvTitleAction.
            case 2: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                com.gallalor.feed.ui.fragment.FeedWithdrawCashFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick.onRuleClick()



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.onRuleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
