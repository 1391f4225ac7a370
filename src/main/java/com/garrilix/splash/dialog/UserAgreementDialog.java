/*
 * Shows a consent dialog whose text comes from an AgreementBean and whose agree and cancel buttons
 * report to an AgreementListener. showAgreement stores the bean and copies its two strings into
 * the arguments. onCreate rebuilds the bean from those arguments when the system recreates the
 * instance. onCreateView inflates the layout and lets initView bind it, and button clicks pass
 * from onClick to VoiceAspect inside a closure. When run, that closure calls handleClick, which
 * checks the agreement flag, notifies the listener and dismisses; the showing flag is set when the
 * view is bound and cleared on dismiss.
 */
package com.garrilix.splash.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.app.AppEnvironment;
import com.garrilix.common.bean.AgreementBean;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.splash.R;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AgreementListener;
import unnamed.Logger;
import unnamed.StatisticsManager;
import unnamed.ToastUtil;
import unnamed.VoiceAspect;

public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Built once in the static initializer; onClick derives each click's join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private CheckBox agreeCheckBox;
    private LinearLayout agreementLayout;
    /**
     * Gate for the agree button. It starts false when the environment requires agreement and true
     * otherwise, then follows the checkbox.
     */
    private boolean agreementChecked;
    /**
     * True from the moment initView binds the view until dismissal. It stays false if the bean was
     * null when the view was created.
     */
    private boolean showing;
    private TextView contentView;
    /**
     * Set by showAgreement or rebuilt in onCreate from the arguments; initView binds nothing
     * without it.
     */
    private AgreementBean agreementBean;

    static {
        initJoinPoints();
    }

    /**
     * Captured in onCreateView; the link handlers check it before starting the web page activity.
     */
    private Activity activity;

    /**
     * May be null; handleClick checks before each callback, so clicks without a listener only
     * dismiss.
     */
    private AgreementListener agreementListener;

    /**
     * Needs agreementBean stored by showAgreement (or restored in onCreate) before the view is
     * created. With a null bean the inflated layout is returned unbound: no text, no button
     * listeners.
     */
    private void initView(View view) {
        if (agreementBean == null) {
            return;
        }
        showing = true;
        TextView agreeBtn = view.findViewById(R.id.btn_agree);
        TextView cancelBtn = view.findViewById(R.id.btn_cancel);
        contentView = view.findViewById(R.id.contentTv);
        TextView agreementLinkTv = view.findViewById(R.id.agreementLinkTv);
        agreeCheckBox = view.findViewById(R.id.agreement_ck_btn);
        agreementLayout = view.findViewById(R.id.agreementLay);

        // When agreement is required, the checkbox row is shown and the flag starts false, so
        // agree is blocked until the box is ticked; otherwise the row is hidden and agree passes
        // at once.
        if (AppEnvironment.instance.isAgreementRequired()) {
            agreementChecked = false;
            agreementLayout.setVisibility(View.VISIBLE);
        } else {
            agreementChecked = true;
            agreementLayout.setVisibility(View.GONE);
        }
        // Keeps agreementChecked in step with the box, which is what handleClick reads.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                agreementChecked = isChecked;
                Logger.d("UserAgreementDialog", "isChecked = " + agreementChecked);
            }
        });
        agreementLinkTv.setText(agreementBean.getInfo_guice());
        agreeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Must run after contentView is looked up above, since setupAgreementText writes into it.
        setupAgreementText();
    }

    /**
     * True when the captured activity is missing, destroyed or finishing, or the fragment is not
     * attached; the open methods return early then instead of starting an activity.
     */
    private boolean isActivityUnavailable() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * Puts the bean's describe text into contentView and turns the first occurrence of each of the
     * two bracketed titles into a pink link without underline.
     */
    private void setupAgreementText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String text = agreementBean.getDescribe();
        spannableStringBuilder.append(text);
        // These markers must appear literally in the describe text; setLinkSpan leaves the text
        // plain when one is absent.
        String userAgreement = "《用户协议》";
        String privacyContent = "《隐私政策》";
        ClickableSpan userProtocol = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF206D"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF206D"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan basicInformationSharing = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF206D"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan thirdPartySdkDirectory = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF206D"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan permissionDescribe = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF206D"));
                ds.setUnderlineText(false);
            }
        };
        // Only these two spans are attached, so only these two titles react to taps.
        setLinkSpan(userAgreement, spannableStringBuilder,
                userProtocol);
        setLinkSpan(privacyContent, spannableStringBuilder,
                privacy);
        // ClickableSpan taps reach onClick only with a movement method like this one; without it
        // the spans just draw in color.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableStringBuilder);
    }

    /**
     * Plays one shake lasting duration ms. Scale goes from 1 to scaleTo1 at a quarter, to scaleTo2
     * at half, holds until three quarters, then returns to 1. Rotation flips between -rotationMax
     * and +rotationMax every tenth of the run and ends at 0. With handleClick's values (0.7, 1.0,
     * 10, 1000), the box shrinks to 70% by 250 ms, is back to full size by 500 ms and wobbles by
     * 10 degrees either way.
     */
    private void playShakeAnimation(View targetView,
                                    float scaleTo1,
                                    float scaleTo2,
                                    float rotationMax,
                                    long duration) {

        // agreeCheckBox stays null when initView returned early, so a null target is ignored.
        if (targetView == null) return;

        // X 轴缩放关键帧
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleTo1),
                Keyframe.ofFloat(0.5f, scaleTo2),
                Keyframe.ofFloat(0.75f, scaleTo2),
                Keyframe.ofFloat(1f, 1f)
        );

        // Y 轴缩放关键帧
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleTo1),
                Keyframe.ofFloat(0.5f, scaleTo2),
                Keyframe.ofFloat(0.75f, scaleTo2),
                Keyframe.ofFloat(1f, 1f)
        );

        // Rotation 抖动关键帧
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -rotationMax),
                Keyframe.ofFloat(0.2f, rotationMax),
                Keyframe.ofFloat(0.3f, -rotationMax),
                Keyframe.ofFloat(0.4f, rotationMax),
                Keyframe.ofFloat(0.5f, -rotationMax),
                Keyframe.ofFloat(0.6f, rotationMax),
                Keyframe.ofFloat(0.7f, -rotationMax),
                Keyframe.ofFloat(0.8f, rotationMax),
                Keyframe.ofFloat(0.9f, -rotationMax),
                Keyframe.ofFloat(1f, 0f)
        );

        // A single animator drives all three properties, so scale and rotation share one timeline.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleX, scaleY, rotation);
        animator.setDuration(duration);
        animator.start();
    }


    /**
     * Spans the first occurrence of linkContent in the builder's current text; later occurrences
     * stay plain. For example, in "请阅读《用户协议》" the six-character marker starts at index 3, so the
     * span covers [3, 9). EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
     */
    private void setLinkSpan(String linkContent, SpannableStringBuilder spannableStringBuilder, ClickableSpan linkClickSpan) {
        String content = spannableStringBuilder.toString();
        int startIndex = content.indexOf(linkContent);
        if (startIndex == -1) {
            return;
        }
        spannableStringBuilder.setSpan(linkClickSpan, startIndex, (startIndex + linkContent.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The arguments bundle starts empty. showAgreement puts the bean's texts in it, so an instance
     * recreated by the system gets its bean back in onCreate.
     */
    public static UserAgreementDialog newInstance() {
        UserAgreementDialog dialog = new UserAgreementDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Rebuilds the bean only when none is held and the arguments carry describe, which is the case
     * after recreation. requireArguments throws when no arguments were set, so instances must come
     * from newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (agreementBean == null && requireArguments().containsKey("describe")) {
            agreementBean = new AgreementBean(getArguments().getString("describe"), getArguments().getString("info_guice"));
        }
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
        // The view is inflated unattached, because DialogFragment places it in the dialog itself.
        View view = inflater.inflate(R.layout.dialog_user_greement, container, false);
        initView(view);
        // Unlike the guarded block above, this call needs getDialog to be non-null. Consuming
        // KEYCODE_BACK swallows both its down and up events, while other keys pass on.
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
        // Clears the flag however the dialog closes, not only through the buttons.
        showing = false;
    }

    /**
     * Removes this instance first, then shows it normally. If either step throws, it falls back to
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
     * Exceptions from dismissing are printed and swallowed; showing is cleared in every case, so
     * isShowing reads false afterwards.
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
     * Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe to true,
     * then adds the fragment with commitAllowingStateLoss so the add is not rejected after state
     * is saved. If a field lookup or write fails, the error is printed and the add still proceeds.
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

    /**
     * Set this before the user can click; a null listener is allowed.
     */
    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Opens WebViewActivity on the privacy policy page, passing Url, Title, Task "Login" and
     * isShowClose false as extras.
     */
    private void openPrivacyPolicy() {
        if (isActivityUnavailable()){
            return;
        }
        AppEnvironment.instance.isAgreementRequired();
        String url = "https://agreement.example/xieyi/yinsi/index.html?id=10322";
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
     * Same as openPrivacyPolicy, but for the user agreement page and title.
     */
    private void openUserAgreement() {
        if (isActivityUnavailable()){
            return;
        }
        AppEnvironment.instance.isAgreementRequired();
        String url = "https://agreement.example/xieyi/sdyonghu/index.html?id=10322";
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
     * Stores the bean before show so that initView finds it when the view is created, and its
     * texts in the arguments so that a recreated instance has it too.
     */
    public void showAgreement(FragmentManager manager, String tag, AgreementBean agreementBean) {
        // A null bean throws at getDescribe below, and getArguments is non-null only for instances
        // made by newInstance.
        this.agreementBean = agreementBean;
        getArguments().putString("describe", agreementBean.getDescribe());
        getArguments().putString("info_guice", agreementBean.getInfo_guice());
        show(manager, tag);
    }

    /**
     * Builds the static part describing the execution of the public void onClick(View v) method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementDialog.java", UserAgreementDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.splash.dialog.UserAgreementDialog", "android.view.View", "v", "", "void"), 245);
    }

    /**
     * Builds a join point with this dialog as both this and target and v as the argument. It then
     * hands VoiceAspect.aroundViewClick a closure holding {this, v, joinPoint}, and handleClick
     * runs only when the aspect runs that closure.
     */
    @Override
    public void onClick(View v) {
        // Woven click: the aspect runs handleClick through the closure
        JoinPoint clickJoinPoint = Factory.makeJP(UserAgreementDialog.clickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getAspectOf();
        aspect.aroundViewClick(new UserAgreementClickClosure(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * For agree with the flag unset, it shakes the checkbox, shows a toast and returns, so the
     * dialog stays open. Otherwise it calls onAgree, records the count_xieyi_agree event and
     * dismisses. Cancel calls onCancel. Any other view id only dismisses.
     */
    static final void handleClick(UserAgreementDialog userAgreementDialog, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.btn_agree) {
            if (!userAgreementDialog.agreementChecked) {
                userAgreementDialog.playShakeAnimation(userAgreementDialog.agreeCheckBox, 0.7f, 1.0f, 10, 1000);
                ToastUtil.show("请先勾选同意用户协议和隐私政策");
                return;
            }
            if (userAgreementDialog.agreementListener != null) {
                userAgreementDialog.agreementListener.onAgree();
            }

            // Recorded after the listener runs, and only on an accepted agree.
            StatisticsManager.getInstance().onEvent(AppEnvironment.instance.getApplicationContext(), "count_xieyi_agree");
        } else if (id == R.id.btn_cancel) {
            if (userAgreementDialog.agreementListener != null) {
                userAgreementDialog.agreementListener.onCancel();
            }
        }
        userAgreementDialog.dismissDialog();
    }

}
