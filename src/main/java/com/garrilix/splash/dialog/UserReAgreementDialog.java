/*
 * Shows a fixed-text consent dialog titled with the app name. Its body comes from the
 * user_re_agreement string resource, with the two bracketed titles linked to web pages. There is
 * no bean and no checkbox, so agree and cancel only notify the AgreementListener and dismiss.
 * Clicks pass from onClick to VoiceAspect inside a closure that calls handleClick, and showing
 * stays true from view binding until dismissal.
 */
package com.garrilix.splash.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.app.AppEnvironment;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.splash.R;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AgreementListener;
import unnamed.VoiceAspect;

public class UserReAgreementDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Built once in the static block; onClick derives each click's join point from it.
     */
    private static final JoinPoint.StaticPart clickJoinPoint;
    private boolean showing;

    static {
        Factory factory = new Factory("UserReAgreementDialog.java", UserReAgreementDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.splash.dialog.UserReAgreementDialog", "android.view.View", "v", "", "void"), 201);
    }

    /**
     * Searches the plain text instead of the builder. The builder holds exactly that text, so the
     * indexes match. Only the first occurrence is spanned, and a missing marker leaves the text
     * unchanged.
     */
    private void setLinkSpan(String linkContent, String text, ClickableSpan clickableSpan, SpannableStringBuilder spannableStringBuilder) {
        int startIndex = text.indexOf(linkContent);
        if (startIndex == -1) {
            return;
        }
        spannableStringBuilder.setSpan(clickableSpan, startIndex, linkContent.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Exceptions from dismissing are printed and swallowed; showing is cleared whatever happens.
     */
    private void dismissDialog() {
        try {
            dismissAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
        showing = false;
    }

    /**
     * Captured in onCreateView before initView runs; initView reads the app name through it, so it
     * must be non-null by then.
     */
    private Activity activity;
    private AgreementListener agreementListener;

    public static UserReAgreementDialog newInstance() {
        UserReAgreementDialog dialog = new UserReAgreementDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        // Window setup is skipped when there is no dialog or activity yet.
        if (dialog != null && activity != null) {
            // 点击屏幕外不取消
            dialog.setCanceledOnTouchOutside(false);
            // 是否可以取消
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 对话框在中部显示
            window.setAttributes(params);
            // 设置对话框的背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        View view = inflater.inflate(R.layout.dialog_re_agreement, container, false);
        initView(view);
        // This call needs getDialog to be non-null. Consuming KEYCODE_BACK swallows back presses,
        // while other keys pass on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截后退事件
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the flag however the dialog closes.
        showing = false;
    }

    /**
     * Removes this instance first, then shows it normally; if either step throws, it falls back to
     * showAllowingStateLoss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Forces DialogFragment's private mDismissed and mShownByMe flags by reflection, printing any
     * lookup failure. It then adds the fragment with commitAllowingStateLoss so the add is not
     * rejected after state is saved.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Mark the fragment as shown via reflection, then add it allowing state loss
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Always binds, since its text comes from resources; it relies on activity having been set by
     * onCreateView.
     */
    private void initView(View view) {
        showing = true;
        TextView titleTextView = view.findViewById(R.id.titleTv);
        TextView confirmButton = view.findViewById(R.id.btn_agree);
        TextView cancelButton = view.findViewById(R.id.btn_cancel);
        TextView contentView = view.findViewById(R.id.contentTv);
        titleTextView.setText("欢迎使用" + activity.getString(R.string.app_name));
        // Resolved once and shared by both spans' draw state.
        final int color = Color.parseColor("#FF206D");
        SpannableStringBuilder content = new SpannableStringBuilder();
        final String agreementText = getString(R.string.user_re_agreement);
        content.append(agreementText);
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        final ClickableSpan userProtocol = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // Both calls search the same unchanged text, so their order does not matter.
        setLinkSpan(privacyPolicy, agreementText, privacy, content);
        setLinkSpan(userAgreement, agreementText, userProtocol, content);

        // Without a movement method, taps would not reach the spans' onClick.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(content);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Returns early when the activity or fragment is unusable. Otherwise it opens WebViewActivity
     * on the user agreement page with Title, Task "Login" and isShowClose false.
     */
    private void openUserAgreement() {
        if (isActivityUnavailable()){
            return;
        }
        String url = "";
        if (TextUtils.isEmpty("")) {
            AppEnvironment.instance.isAgreementRequired();
            url = "https://agreement.example/xieyi/sdyonghu/index.html?id=10322";
        }
        String title = "用户协议";
        Intent intentWeb = new Intent(activity, WebViewActivity.class);
        Bundle bundleWeb = new Bundle();
        bundleWeb.putString("Url", url);
        bundleWeb.putString("Title", title);
        bundleWeb.putString("Task", "Login");
        bundleWeb.putBoolean("isShowClose", false);
        intentWeb.putExtras(bundleWeb);
        startActivity(intentWeb);
    }

    /**
     * True when the captured activity is missing, destroyed or finishing, or the fragment is not
     * attached.
     */
    private boolean isActivityUnavailable() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * Same shape as openUserAgreement, but for the privacy policy page and title.
     */
    private void openPrivacyPolicy() {
        if (isActivityUnavailable()){
            return;
        }
        String url = "";
        if (TextUtils.isEmpty("")) {
            AppEnvironment.instance.isAgreementRequired();
            url = "https://agreement.example/xieyi/yinsi/index.html?id=10322";
        }
        String title = "隐私政策";
        Intent intentWeb = new Intent(activity, WebViewActivity.class);
        Bundle bundleWeb = new Bundle();
        bundleWeb.putString("Url", url);
        bundleWeb.putString("Title", title);
        bundleWeb.putString("Task", "Login");
        bundleWeb.putBoolean("isShowClose", false);
        intentWeb.putExtras(bundleWeb);
        startActivity(intentWeb);
    }

    /**
     * A null listener is allowed; clicks then only dismiss.
     */
    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    /**
     * Passes VoiceAspect a closure holding {this, view, joinPoint}; handleClick runs only when the
     * aspect runs that closure.
     */
    @Override
    public void onClick(View view) {
        // Woven click: the aspect runs handleClick through the closure
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        VoiceAspect aspect = VoiceAspect.getAspectOf();
        aspect.aroundViewClick(new UserReAgreementClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * There is no gate here. Agree calls onAgree and cancel calls onCancel, each only when a
     * listener is set, and every click ends in dismissDialog.
     */
    static final void handleClick(UserReAgreementDialog userReAgreementDialog, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.btn_agree) {
            if (userReAgreementDialog.agreementListener != null) {
                userReAgreementDialog.agreementListener.onAgree();
            }
        } else if (id == R.id.btn_cancel) {
            if (userReAgreementDialog.agreementListener != null) {
                userReAgreementDialog.agreementListener.onCancel();
            }
        }
        userReAgreementDialog.dismissDialog();
    }
}
