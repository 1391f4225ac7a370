/*
 * Keeps one reward video and one interstitial preloaded through the ad SDK and plays them on
 * request. loadAd fills the two ad fields. A show call either takes the stored ad and nulls its
 * field, or loads an ad on demand and plays it at once. Closing a played ad calls loadAd again, so
 * the next one gets loaded. The play listeners report shows and clicks through report, reward
 * results reach the caller's RewardAdCallback, and every entry point stops while adsOff holds.
 */
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.garrilix.ad.msdk.MSdkModule;
import com.garrilix.ad.msdk.compat.DefaultRewardAdPlayAgainCallback;
import com.garrilix.common.model.AdReportModel;
import kotlin.Unit;
import unnamed.AdCodeIdProvider;
import unnamed.ActivityUtils;
import unnamed.Logger;

/**
 * Reward videos and interstitial (full-screen) videos, one of each kept preloaded. Shows and clicks
 * are reported to the backend with the scene that asked for the ad.
 */
public class BestInterFullRewardAdPresenter {
    private static final String TAG = "GMAd-BestInterFullReward";
    public static final BestInterFullRewardAdPresenter instance = new BestInterFullRewardAdPresenter();

    private final AdReportModel adReportModel = new AdReportModel();
    /**
     * Preloaded ads waiting to be shown; null means none is ready, which is what lets loadAd start
     * a new load for that kind.
     */
    private TTRewardVideoAd rewardAd;
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * What a reward video tells its caller. A valid reward reaches onRewardVerified, which hands on
     * to onRewarded and then onReward; an error reaches onError, which hands on to onFail.
     */
    public interface RewardAdCallback {
        /**
         * The default chain lets a caller override any one of the three reward levels; overriding
         * a level stops the hand-off to the levels below it.
         */
        default void onRewardVerified(int rewardType, String adnName) {
            onRewarded(rewardType, adnName);
        }

        default void onRewarded(int rewardType, String adnName) {
            onReward(rewardType, adnName);
        }

        default void onReward(int rewardType, String adnName) {
        }

        default void onRewardClosed(int code) {
        }

        default void skip(int code) {
        }

        /**
         * Codes seen here: -1 when ads are off, -2 on a video play error, -3 when the reward is
         * not valid; otherwise the SDK's own load error code.
         */
        default void onError(int code, String msg) {
            onFail(code);
        }

        default void onFail(int code) {
        }
    }

    /**
     * Receives a loaded ad and either stores it for later or plays it at once.
     */
    private interface Loaded<T> {
        void onLoad(T ad);
    }

    /**
     * Like the three getters after it, this returns the shared instance whatever activity is
     * given, so the preloaded ads are shared across the whole app.
     */
    public static BestInterFullRewardAdPresenter create(Activity activity) {
        return instance;
    }

    public static BestInterFullRewardAdPresenter getInstance(Activity activity) {
        return instance;
    }

    public static BestInterFullRewardAdPresenter get(Activity activity) {
        return instance;
    }

    public static BestInterFullRewardAdPresenter forActivity(Activity activity) {
        return instance;
    }

    private static boolean adsOff() {
        // Ads count as off when the backend has closed them all or the SDK has not finished its
        // init successfully.
        return MSdkModule.getApplication().isCloseAllAd() || !TTAdSdk.isInitSuccess();
    }

    /** Preloads a reward video and an interstitial, unless ads are off or one is ready. */
    public void loadAd(Activity activity) {
        // Each kind only loads while its field is empty, so repeat calls while an ad waits do not
        // replace that ad.
        if (adsOff() || ActivityUtils.INSTANCE.isInvalid(activity)) return;
        // No callback is passed, so a failed preload is only logged.
        if (rewardAd == null) loadReward(activity, ad -> rewardAd = ad, null);
        if (fullScreenAd == null) loadFullScreen(activity, ad -> fullScreenAd = ad);
    }

    /** Plays a reward video for [scene]; the preloaded one if any. */
    public void showRewardAd(Activity activity, String scene, RewardAdCallback callback) {
        // An invalid activity returns without telling the callback; ads being off reach it as
        // onError(-1).
        if (ActivityUtils.INSTANCE.isInvalid(activity)) return;
        if (adsOff()) {
            callback.onError(-1, "广告未开启");
            return;
        }
        TTRewardVideoAd ready = rewardAd;
        // The field is cleared before playing so the same ad is never played twice; the ad's close
        // handler then preloads a replacement.
        rewardAd = null;
        // With nothing preloaded, the ad is loaded on demand and played as soon as it arrives, not
        // stored; the callback is passed so load errors reach the caller.
        if (ready != null) playReward(activity, ready, scene, callback);
        else loadReward(activity, ad -> playReward(activity, ad, scene, callback), callback);
    }

    public void showAd(Activity activity, String scene, RewardAdCallback callback) {
        showRewardAd(activity, scene, callback);
    }

    public void show(Activity activity, String scene, RewardAdCallback callback) {
        showRewardAd(activity, scene, callback);
    }

    /** Plays an interstitial for [scene]; the preloaded one if any. */
    public void showFullScreenAd(Activity activity, String scene) {
        // Interstitials have no caller callback: if ads are off, the activity is invalid or the
        // on-demand load fails, nothing plays and nothing is told.
        if (adsOff() || ActivityUtils.INSTANCE.isInvalid(activity)) return;
        TTFullScreenVideoAd ready = fullScreenAd;
        fullScreenAd = null;
        if (ready != null) playFullScreen(activity, ready, scene);
        else loadFullScreen(activity, ad -> playFullScreen(activity, ad, scene));
    }

    private static AdSlot slot(String codeId) {
        // Every request uses the same slot setup, with sound on and bid notification on; only the
        // code id differs.
        return new AdSlot.Builder().setCodeId(codeId)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setBidNotify(true).build())
                .build();
    }

    private void loadReward(Activity activity, Loaded<TTRewardVideoAd> loaded, RewardAdCallback callback) {
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot(AdCodeIdProvider.REWARD), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "reward load error " + code + " " + message);
                if (callback != null) callback.onError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                loaded.onLoad(ad);
            }
        });
    }

    private void loadFullScreen(Activity activity, Loaded<TTFullScreenVideoAd> loaded) {
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot(AdCodeIdProvider.FULL_SCREEN), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "full screen load error " + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                loaded.onLoad(ad);
            }
        });
    }

    private void playReward(Activity activity, TTRewardVideoAd ad, String scene, RewardAdCallback callback) {
        // The ecpm info is read once, before showing, and this play's reports and reward network
        // name all use it.
        MediationAdEcpmInfo ecpm = ad.getMediationManager().getShowEcpm();
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                report(ecpm, "激励视频", "1", scene);
            }

            @Override
            public void onAdVideoBarClick() {
                report(ecpm, "激励视频", "2", scene);
            }

            @Override
            public void onAdClose() {
                // Closing tells the caller with code 0 and then preloads again, refilling the
                // reward field that was cleared when this ad was taken.
                callback.onRewardClosed(0);
                loadAd(activity);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                callback.onError(-2, "视频播放出错");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Logger.debug(TAG, "onRewardVerify " + rewardVerify + " " + rewardAmount + " " + errorCode + " " + errorMsg);
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // Only a valid arrival rewards, passing the serving network's sdk name; an invalid
                // one turns into onError(-3).
                if (isRewardValid) callback.onRewardVerified(rewardType, ecpm.getSdkName());
                else callback.onError(-3, "奖励无效");
            }

            @Override
            public void onSkippedVideo() {
                callback.skip(0);
            }
        });
        // A replayed video rewards on its own, with reward type 0 and the adnName from the ad's
        // media extra info; the lambda returns Unit because it implements a Kotlin function type.
        ad.setRewardPlayAgainInteractionListener(new DefaultRewardAdPlayAgainCallback(ad, valid -> {
            if (valid) callback.onRewardVerified(0, String.valueOf(ad.getMediaExtraInfo().get("adnName")));
            return Unit.INSTANCE;
        }));
        ad.showRewardVideoAd(activity);
    }

    private void playFullScreen(Activity activity, TTFullScreenVideoAd ad, String scene) {
        MediationAdEcpmInfo ecpm = ad.getMediationManager().getShowEcpm();
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                report(ecpm, "插全屏", "1", scene);
            }

            @Override
            public void onAdVideoBarClick() {
                report(ecpm, "插全屏", "2", scene);
            }

            @Override
            public void onAdClose() {
                // Closing an interstitial likewise preloads again.
                loadAd(activity);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    /** Reports a show ("1") or click ("2"), with the network's name as the other presenters give it. */
    private void report(MediationAdEcpmInfo ecpm, String mode, String action, String scene) {
        // The label comes from the sdk name or the custom sdk name, and the first match wins: sdk
        // "ks" gives the 快手 label, while an unmatched sdk "xyz" leaves platform empty.
        String sdk = ecpm.getSdkName(), custom = ecpm.getCustomSdkName(), platform;
        if ("pangle".equals(sdk)) platform = "穿山甲";
        else if ("gdt".equals(sdk) || "414".equals(sdk) || "ADylh".equals(custom)) platform = "广点通";
        else if ("ks".equals(sdk) || "853".equals(sdk) || "ADks".equals(custom)) platform = "快手";
        else if ("baidu".equals(sdk)) platform = "百度";
        else if ("526".equals(sdk) || "ADpdd".equals(custom)) platform = "拼多多";
        else if ("ADal".equals(sdk) || "ADal".equals(custom)) platform = "阿里";
        else platform = "";
        // The last argument carries the raw sdk name only when no label matched, so an unmatched
        // network is still named in the report; with a label it is empty.
        adReportModel.reportEvent(ecpm.getSlotId(), platform, mode, action, ecpm.getEcpm(), scene, ecpm.getRequestId(),
                platform.isEmpty() ? sdk : "");
    }
}
