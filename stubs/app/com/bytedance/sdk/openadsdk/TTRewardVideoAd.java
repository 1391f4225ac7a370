// Stand-in for the Pangle/GroMore SDK's reward video ad (com.bytedance.sdk.openadsdk.TTRewardVideoAd):
// plays as VideoAd does; a finished video gives a valid reward, and "再看一个" plays it again for the
// play-again listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd extends VideoAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private RewardAdInteractionListener listener;
    private RewardAdInteractionListener playAgainListener;

    TTRewardVideoAd(MediationBaseManager manager) {
        super(manager);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        playAgainListener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void showRewardVideoAd(Activity activity) {
        play(activity);
    }

    private RewardAdInteractionListener current() {
        return again ? playAgainListener : listener;
    }

    @Override
    boolean canPlayAgain() {
        return !again && playAgainListener != null;
    }

    @Override
    void onShow() {
        if (current() != null) current().onAdShow();
    }

    @Override
    void onBarClick() {
        if (current() != null) current().onAdVideoBarClick();
    }

    @Override
    void onComplete() {
        RewardAdInteractionListener l = current();
        if (l == null) return;
        l.onVideoComplete();
        // Every finished play is rewarded here with amount 1 and an empty name, not with the
        // slot's reward settings or the real SDK's verification result.
        l.onRewardVerify(true, 1, "", 0, "");
        Bundle extra = new Bundle();
        extra.putString("adnName", getMediationManager().getShowEcpm().getSdkName());
        extra.putString("ecpm", getMediationManager().getShowEcpm().getEcpm());
        l.onRewardArrived(true, 0, extra);
    }

    @Override
    void onSkipped() {
        if (current() != null) current().onSkippedVideo();
    }

    @Override
    void onClose() {
        if (listener != null) listener.onAdClose();
    }
}
