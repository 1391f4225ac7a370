// Stand-in for the Pangle/GroMore SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): shows the
// placeholder with a "跳过" button and closes on skip (type 1) or after its time (type 2).
package com.bytedance.sdk.openadsdk;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    static final long SHOW_MILLIS = 3000;
    private final MediationBaseManager manager;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(MediationBaseManager manager) {
        this.manager = manager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null) return;
        FrameLayout box = TTAdSdk.placeholder(container.getContext());
        // A tap only reports the click here and opens nothing, whereas the real SDK acts on the
        // click and takes the user to the ad's target.
        box.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        TTAdSdk.button(box, "跳过", Gravity.TOP | Gravity.END).setOnClickListener(v -> close(1));
        container.removeAllViews();
        container.addView(box, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onSplashAdShow(this);
        TTAdSdk.post(() -> close(2), SHOW_MILLIS);
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
