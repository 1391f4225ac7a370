// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): the popup is a full-window layer
// (shaded when hasShadowBg) shown in a Dialog, with getImplLayoutId() inflated into it as popupImplView.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    protected LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    protected View popupImplView;
    private Dialog dialog;
    private boolean created;
    /** As in the library, a popup counts as showing from the start of show() until it is dismissed. */
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where and how large popupImplView sits in the window. */
    protected void placeImplView(LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** Called once, before the popup is first attached, with popupImplView inflated. */
    protected void onCreate() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        showing = true;
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setOnDismissListener(d -> onDismissed());
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                placeImplView((LayoutParams) popupImplView.getLayoutParams());
                addView(popupImplView);
            }
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        if (getParent() == null) {
            dialog.setContentView(this, new ViewGroup.LayoutParams(-1, -1));
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !isShow();
    }

    private void onDismissed() {
        showing = false;
        if (popupInfo.isDestroyOnDismiss && lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            Rect rect = new Rect();
            if (popupImplView != null) popupImplView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }
}
