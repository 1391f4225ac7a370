/*
 * Declares the typed view fields and the two bindable variables of fragment_sms_verification. The
 * setters are left to the Impl subclass, which also raises the change notifications. inflate and
 * bind both go through ViewDataBinding with the default component, which looks the layout up
 * through the registered mappers; the casts rely on that lookup producing the Impl. The bean
 * supplies click callbacks, and the view model is only stored.
 */
package com.gallalor.bind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bind.R;
import com.gallalor.withdraw.ui.fragment.SMSVerificationFragment;
import com.gallalor.withdraw.viewmodel.SMSVerificationViewModel;
import com.hjq.bar.TitleBar;

public abstract class FragmentSmsVerificationBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView sendCodeView;

    /**
     * The Impl's click listeners read this field each time a click happens, so a new bean takes
     * effect without a rebind.
     */
    @Bindable
    protected SMSVerificationFragment.ClickHandler mBean;
    @Bindable
    protected SMSVerificationViewModel mViewModel;

    /**
     * The subclass passes in the views it has already located; _localFieldCount is the number of
     * observable fields this binding watches.
     */
    protected FragmentSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar titleBar, EditText phoneEdit, EditText codeEdit, TextView sendCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.sendCodeView = sendCodeView;
    }

    public abstract void setBean(@Nullable SMSVerificationFragment.ClickHandler bean);

    @Nullable
    public SMSVerificationFragment.ClickHandler getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable SMSVerificationViewModel viewModel);

    @Nullable
    public SMSVerificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentSmsVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sms_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When this module's mapper handles the lookup, a view with no tag or another tag throws
     * rather than returning null.
     */
    public static FragmentSmsVerificationBinding bind(@NonNull View view) {
        return (FragmentSmsVerificationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sms_verification);
    }
}
