/*
 * Concrete binding for the mine screen: it locates 23 view slots, including two included layouts,
 * attaches five click listeners that forward to the fragment's handler, and keeps the nested
 * bindings in step with its own. The constructor maps the tree, passes the slots to the parent and
 * clears binding tags. It then registers both nested bindings as contained, builds one
 * ClickListenerHolder per source id and calls invalidateAll. Change bits live in mDirtyFlags under
 * the instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on both nested bindings. Clicks return through _internalCallbackOnClick, which
 * dispatches on the id the holder carries.
 */
package com.gallalor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.gallalor.feed.BR;

import unnamed.ClickListenerHolder;

public class FragmentFeedMineBindingImpl extends FragmentFeedMineBinding implements ClickListenerHolder.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 23 covers slots 0 to 22. Each setIncludes call names the slot of the view that
        // contains the include: the kefu layout inside slot 0 (the root) becomes slot 8, and the
        // VIP layout inside slot 1 (mboundView1) becomes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"item_kefu_layout"},
            new int[] {8},
            new int[] {R.layout.item_kefu_layout});
        sIncludes.setIncludes(1, 
            new String[] {"item_mine_vip_layout"},
            new int[] {7},
            new int[] {R.layout.item_mine_vip_layout});
        // Id-mapped slots start at 9. Slots 2 to 6 (messageIcon, settingsIcon, chasingEditLay,
        // mboundView5 and mboundView6) are found by tag and are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 9);
        sViewsWithIds.put(R.id.coordinatorLay, 10);
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.ad_container, 12);
        sViewsWithIds.put(R.id.titleTv, 13);
        sViewsWithIds.put(R.id.update_notify, 14);
        sViewsWithIds.put(R.id.userIv, 15);
        sViewsWithIds.put(R.id.userNameTv, 16);
        sViewsWithIds.put(R.id.userIdTv, 17);
        sViewsWithIds.put(R.id.smartRefreshLayout, 18);
        sViewsWithIds.put(R.id.tab, 19);
        sViewsWithIds.put(R.id.vp2, 20);
        sViewsWithIds.put(R.id.editTv, 21);
        sViewsWithIds.put(R.id.editLay, 22);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container view from slot 1 that holds the included VIP layout. It is kept only so its tag
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentFeedMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 matches the size given to IncludedLayouts. The highest id-mapped slot is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFeedMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: 0 for vipLayout and 1 for includeKefu. These match the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[9]
            , (com.gallalor.feed.databinding.ItemKefuLayoutBinding) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.gallalor.feed.databinding.ItemMineVipLayoutBinding) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        this.chasingEditLay.setTag(null);
        // Registering the nested binding ties it to this one, so a rebind it requests is routed
        // through this binding rather than run on its own.
        setContainedBinding(this.includeKefu);
        this.settingsIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.messageIcon.setTag(null);
        setContainedBinding(this.vipLayout);
        // Records this binding on the root view after all the slot tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerHolder(this, 5);
        mCallback3 = new ClickListenerHolder(this, 3);
        mCallback1 = new ClickListenerHolder(this, 1);
        mCallback4 = new ClickListenerHolder(this, 4);
        mCallback2 = new ClickListenerHolder(this, 2);
        // Marks a full rebind and invalidates both nested bindings before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-rebind bit. The nested bindings are
                // invalidated separately below because they keep their own flags.
                mDirtyFlags = 0x8L;
        }
        vipLayout.invalidateAll();
        includeKefu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's bits first and then each nested binding, so a change pending only
        // inside an included layout still reports true.
        if (vipLayout.hasPendingBindings()) {
            return true;
        }
        if (includeKefu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.clickProxy returns false. A value of the wrong type fails at the
        // cast with ClassCastException.
        if (BR.clickProxy == variableId) {
            setClickHandler((com.gallalor.feed.ui.fragment.FeedMineFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.gallalor.feed.ui.fragment.FeedMineFragment.ClickProxy ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Sets bit 0x4 only, which executeBindings does not test. The listeners need no
            // rewiring because each click reads the handler field at that moment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vipLayout and local field 1 is includeKefu. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVipLayout((com.gallalor.feed.databinding.ItemMineVipLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeKefu((com.gallalor.feed.databinding.ItemKefuLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipLayout(ItemMineVipLayoutBinding VipLayout, int fieldId) {
        // Only BR.itemState counts. Bit 0x1 records the change, and returning true lets the base
        // class schedule a rebind. Any other property returns false and is ignored.
        if (fieldId == BR.itemState) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeKefu(ItemKefuLayoutBinding IncludeKefu, int fieldId) {
        // The same rule as for the VIP layout, but it records bit 0x2.
        if (fieldId == BR.itemState) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included layouts, so their observable data follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vipLayout.setLifecycleOwner(lifecycleOwner);
        includeKefu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The wiring is: settingsIcon to id 1 (onSettingClick), messageIcon to id 2
        // (onKefuClick), chasingEditLay to id 3 (onEditClick), mboundView5 to id 4
        // (onSelectAllClick), and mboundView6 to id 5 (onCancelEditClick).
        if ((dirtyFlags & 0x8L) != 0) {
            this.chasingEditLay.setOnClickListener(mCallback3);
            this.settingsIcon.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.messageIcon.setOnClickListener(mCallback2);
        }
        // These run after this binding's own work, so the included layouts flush their pending
        // changes in the same pass.
        executeBindingsOn(vipLayout);
        executeBindingsOn(includeKefu);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ClickListenerHolder. Ids outside 1 to 5 fall to the empty
        // default. Each case reads the handler once into a local and skips the call when it is
        // null.
        switch(sourceId) {
            // Id 5 belongs to mboundView6.
            case 5: {
                // localize variables for thread safety
                // clickHandler
                com.gallalor.feed.ui.fragment.FeedMineFragment.ClickProxy clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onCancelEditClick();
                }
                break;
            }
            // Id 3 belongs to chasingEditLay.
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.gallalor.feed.ui.fragment.FeedMineFragment.ClickProxy clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onEditClick();
                }
                break;
            }
            // Id 1 belongs to settingsIcon.
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.gallalor.feed.ui.fragment.FeedMineFragment.ClickProxy clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onSettingClick();
                }
                break;
            }
            // Id 4 belongs to mboundView5.
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.gallalor.feed.ui.fragment.FeedMineFragment.ClickProxy clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onSelectAllClick();
                }
                break;
            }
            // Id 2 belongs to messageIcon.
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.gallalor.feed.ui.fragment.FeedMineFragment.ClickProxy clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onKefuClick();
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipLayout
        flag 1 (0x2L): includeKefu
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
