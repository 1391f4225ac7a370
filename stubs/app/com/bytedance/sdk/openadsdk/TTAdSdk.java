// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which the registry does not
// serve: no network and no ad networks. Every load succeeds at once (posted to the main thread) and
// every ad shows a plain grey placeholder that says "广告".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTAdSdk {
    private static Context appContext;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        appContext = context.getApplicationContext();
    }

    /** Succeeds once init has been called. */
    public static void start(Callback callback) {
        started = appContext != null;
        post(() -> {
            if (started) callback.success();
            else callback.fail(4000, "TTAdSdk.init was not called");
        }, 0);
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static Context context(Context context) {
        return context != null ? context : appContext;
    }

    static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** The grey box every ad shows, with "广告" in its middle. */
    static FrameLayout placeholder(Context context) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.LTGRAY);
        box.setMinimumHeight((int) (100 * context.getResources().getDisplayMetrics().density));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        box.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return box;
    }

    /** A small button in a corner of [box] (close, skip, play again). */
    static TextView button(FrameLayout box, String text, int gravity) {
        TextView view = new TextView(box.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(24, 12, 24, 12);
        box.addView(view, new FrameLayout.LayoutParams(-2, -2, gravity));
        return view;
    }
}
