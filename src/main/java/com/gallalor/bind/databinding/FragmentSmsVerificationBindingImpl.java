/*
 * Concrete binding for fragment_sms_verification. The constructor collects the views into six
 * slots by id or binding tag, hands them to the parent, clears the binding tags and schedules a
 * first bind. executeBindings only installs the two click listeners, and only when the full-rebind
 * bit 0x4 is set. The listeners read mBean each time they fire, so setBean needs no rebind.
 * mDirtyFlags is shared between invalidateAll, hasPendingBindings and executeBindings, and each of
 * them touches it under the instance lock.
 */
package com.gallalor.bind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gallalor.bind.BR;
import com.gallalor.bind.R;
import com.gallalor.withdraw.ui.fragment.SMSVerificationFragment;
import com.gallalor.withdraw.viewmodel.SMSVerificationViewModel;
import com.hjq.bar.TitleBar;

/** Slot 1 (send code) calls bean.sendCode(), slot 2 (submit) bean.submit(). */
public class FragmentSmsVerificationBindingImpl extends FragmentSmsVerificationBinding {
    /**
     * Only slots 3 to 5 are found by id; slots 0 to 2 are found through their binding tags, which
     * the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.phoneEdit, 4);
        sViewsWithIds.put(R.id.codeEdit, 5);
    }

    private final View.OnClickListener mSendCode = v -> {
        // The field is copied once, so a null bean or a bean swapped mid-click does no harm: the
        // click is simply ignored.
        SMSVerificationFragment.ClickHandler bean = mBean;
        if (bean != null) bean.sendCode();
    };
    private final View.OnClickListener mSubmit = v -> {
        SMSVerificationFragment.ClickHandler bean = mBean;
        if (bean != null) bean.submit();
    };
    private final View mboundView2;
    /**
     * All bits start set, so anything that checks before the constructor's invalidateAll sees
     * pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSmsVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two tagged views at 1 and 2, and the id-mapped views at 3
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSmsVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes sendCodeView and slot 2 is kept privately. No observable fields are
        // tracked, so the count is 0 and onFieldChange always answers false.
        super(bindingComponent, root, 0, (TitleBar) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.sendCodeView.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures the listeners are set even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the one bit
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.bean == variableId) {
            // A value of the wrong type throws ClassCastException; null passes the cast and clears
            // the bean.
            setBean((SMSVerificationFragment.ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SMSVerificationViewModel) variable);
        } else {
            // False tells the caller that the id is not a variable of this layout.
            return false;
        }
        return true;
    }

    @Override
    public void setBean(@Nullable SMSVerificationFragment.ClickHandler bean) {
        this.mBean = bean;
        // No dirty bit is set, because nothing in executeBindings depends on the bean.
        notifyPropertyChanged(BR.bean);
    }

    @Override
    public void setViewModel(@Nullable SMSVerificationViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll that happens at
            // the same time is either seen in this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, and 0x4 & 0x4 != 0, so both listeners are
        // set. A later setBean leaves the flags at 0, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sendCodeView.setOnClickListener(mSendCode);
            this.mboundView2.setOnClickListener(mSubmit);
        }
    }
}
