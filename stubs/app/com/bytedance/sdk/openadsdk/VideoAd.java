// Part of the Pangle/GroMore ad SDK stand-in: a full-screen video ad "plays" as a Dialog showing the
// placeholder with a "关闭" button; the video ends after PLAY_MILLIS, closing before that skips it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

abstract class VideoAd {
    static final long PLAY_MILLIS = 2000;
    private final MediationBaseManager manager;
    private int plays;
    private boolean complete;
    /** Whether the video playing is the "再看一个" one. */
    boolean again;

    VideoAd(MediationBaseManager manager) {
        this.manager = manager;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    void play(Activity activity) {
        // The real SDK plays in its own Activity, so the calling activity is paused there, but
        // this Dialog leaves it resumed.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout box = TTAdSdk.placeholder(activity);
        box.setOnClickListener(v -> onBarClick());
        TextView againButton = TTAdSdk.button(box, "再看一个", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        againButton.setVisibility(View.GONE);
        againButton.setOnClickListener(v -> {
            againButton.setVisibility(View.GONE);
            again = true;
            start(againButton);
        });
        TTAdSdk.button(box, "关闭", Gravity.TOP | Gravity.END).setOnClickListener(v -> {
            dialog.dismiss();
            plays++;
            if (!complete) onSkipped();
            onClose();
        });
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
        again = false;
        start(againButton);
    }

    private void start(View againButton) {
        int play = ++plays;
        complete = false;
        onShow();
        TTAdSdk.post(() -> {
            if (play != plays) return;
            complete = true;
            onComplete();
            if (canPlayAgain()) againButton.setVisibility(View.VISIBLE);
        }, PLAY_MILLIS);
    }

    boolean canPlayAgain() {
        return false;
    }

    abstract void onShow();

    abstract void onBarClick();

    abstract void onComplete();

    abstract void onSkipped();

    abstract void onClose();
}
