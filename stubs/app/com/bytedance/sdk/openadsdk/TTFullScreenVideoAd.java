// Stand-in for the Pangle/GroMore SDK's full-screen video (interstitial) ad
// (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): plays as VideoAd does, with no reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd extends VideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(MediationBaseManager manager) {
        super(manager);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Each call plays again here, while a real loaded ad is meant to be shown only once.
     */
    public void showFullScreenVideoAd(Activity activity) {
        play(activity);
    }

    @Override
    void onShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    void onBarClick() {
        if (listener != null) listener.onAdVideoBarClick();
    }

    @Override
    void onComplete() {
        if (listener != null) listener.onVideoComplete();
    }

    @Override
    void onSkipped() {
        if (listener != null) listener.onSkippedVideo();
    }

    @Override
    void onClose() {
        if (listener != null) listener.onAdClose();
    }
}
