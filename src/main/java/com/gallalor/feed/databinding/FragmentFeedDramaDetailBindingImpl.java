/*
 * Binds the drama detail fragment layout to a DramaDetailViewModel and a
 * FeedDramaDetailFragment.ActionHandler presenter. The constructor maps the layout's views into an
 * array, passes them to the base class, creates four click holders and schedules a first bind.
 * Setters and LiveData changes set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views they affect.
 * Clicks return through _internalCallbackOnClick, which reads the current presenter when the click
 * happens.
 */
package com.gallalor.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.feed.BR;
import com.gallalor.feed.R;

import unnamed.ClickListenerHolder;

public class FragmentFeedDramaDetailBindingImpl extends FragmentFeedDramaDetailBinding implements ClickListenerHolder.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, each with its slot in the
        // bindings array; slots 0 to 5 are filled from tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drama_container, 6);
        sViewsWithIds.put(R.id.blockView, 7);
        sViewsWithIds.put(R.id.flTranslucent, 8);
        sViewsWithIds.put(R.id.topBarView, 9);
        sViewsWithIds.put(R.id.bottomBgView, 10);
        sViewsWithIds.put(R.id.totalTv, 11);
        sViewsWithIds.put(R.id.titleBgView, 12);
        sViewsWithIds.put(R.id.titleTv, 13);
        sViewsWithIds.put(R.id.currentIndexTv, 14);
        sViewsWithIds.put(R.id.include_circle_red_envelope, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentFeedDramaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array: index 0 is the root, 1 to 5 are views carrying
        // binding tags, and 6 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFeedDramaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the chasingState
        // LiveData; the array entries are cast in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.gallalor.feed.widget.CircleRedEnvelopeView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.view.ShapeView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the markers that mapBindings read to find these six views.
        this.backIv.setTag(null);
        this.backTitleTv.setTag(null);
        this.actionButton.setTag(null);
        this.infoLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomButton.setTag(null);
        // Stores this binding on the root view so a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerHolder(this, 3);
        // Each holder carries an id from 1 to 4 that matches a case in _internalCallbackOnClick;
        // the holders are made once here and are attached to views only on a full bind.
        mCallback1 = new ClickListenerHolder(this, 1);
        mCallback2 = new ClickListenerHolder(this, 2);
        mCallback4 = new ClickListenerHolder(this, 4);
        // Sets only the full-bind bit 0x8, which replaces the all-ones starting value, so the
        // first pass attaches the listeners and computes visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means chasingState changed, 0x2 a view model was set, 0x4 a
                // presenter was set, and 0x8 everything; this is an assignment rather than an OR
                // because 0x8 covers the rest.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x4, which
            // executeBindings does not use to update any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallalor.feed.viewmodel.DramaDetailViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.gallalor.feed.ui.fragment.FeedDramaDetailFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallalor.feed.viewmodel.DramaDetailViewModel ViewModel) {
        // The field is written before the dirty bit so the next pass reads the new model;
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.gallalor.feed.ui.fragment.FeedDramaDetailFragment.ActionHandler Presenter) {
        // Only the field and bit 0x4 change; listeners read mPresenter when clicked, so a new
        // presenter takes effect on the next click without any view update.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the chasingState LiveData registered in executeBindings, is
        // observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChasingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChasingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChasingState, int fieldId) {
        // A LiveData change arrives as BR._all; setting bit 0x1 and returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one view model even if setViewModel
        // runs in the meantime.
        com.gallalor.feed.viewmodel.DramaDetailViewModel viewModel = mViewModel;
        int viewModelChasingStateViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChasingState = null;
        // safeUnbox turns a null Boolean into false. For example, chasingState holding true gives
        // GONE for infoLayout, while false, a null value or a null LiveData gives VISIBLE.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelChasingState = false;

        // Mask 0xb is 0x1 | 0x2 | 0x8, that is, a LiveData change, a new view model or a full
        // bind; a presenter change on its own skips this block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.chasingState
                    viewModelChasingState = viewModel.getChasingState();
                }
                // Registers the current LiveData in slot 0 in place of any earlier one; with a
                // null view model, null is passed and the old registration is dropped.
                updateLiveDataRegistration(0, viewModelChasingState);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chasingState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelChasingState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChasingState != null ? viewModelChasingState.getValue() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelChasingState) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chasingState.getValue()) ? View.GONE : View.VISIBLE
                viewModelChasingStateViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelChasingState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full bind; the holders never change, so later passes
        // leave them as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            // Mapping: backIv and backTitleTv go to onBackClick, actionButton to onChaseClick,
            // bottomButton to onSelectDramaClick.
            this.backIv.setOnClickListener(mCallback3);
            this.backTitleTv.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback1);
            this.bottomButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.infoLayout.setVisibility(viewModelChasingStateViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies mPresenter to a local, so one read serves both the null check and
            // the call; if no presenter is set, the click does nothing.
            case 1: {
                // presenter
                com.gallalor.feed.ui.fragment.FeedDramaDetailFragment.ActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onChaseClick();
                }
                break;
            }
            case 2: {
                // presenter
                com.gallalor.feed.ui.fragment.FeedDramaDetailFragment.ActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSelectDramaClick();
                }
                break;
            }
            case 3: {
                // presenter
                com.gallalor.feed.ui.fragment.FeedDramaDetailFragment.ActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onBackClick();
                }
                break;
            }
            case 4: {
                // presenter
                com.gallalor.feed.ui.fragment.FeedDramaDetailFragment.ActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
