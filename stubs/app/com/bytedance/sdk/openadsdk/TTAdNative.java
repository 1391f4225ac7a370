// Stand-in for the Pangle/GroMore SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative): every load
// succeeds, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static int requests;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    private static MediationAdEcpmInfo ecpm(AdSlot slot, String type) {
        return new MediationAdEcpmInfo(slot.codeId, "req-" + (++requests), type);
    }

    /**
     * timeoutMillis is ignored here because loads never fail, while the real SDK reports
     * onSplashLoadFail when the timeout passes.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        TTAdSdk.post(() -> {
            CSJSplashAd ad = new CSJSplashAd(new MediationBaseManager(ecpm(slot, "splash")));
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        }, 0);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        TTAdSdk.post(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            // Exactly adCount ads always come back here, while the real SDK may return fewer or
            // report an error.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTFeedAd(TTAdSdk.context(context), slot, new MediationNativeManager(ecpm(slot, "feed"))));
            }
            listener.onFeedAdLoad(ads);
        }, 0);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.post(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(new MediationBaseManager(ecpm(slot, "reward")));
            listener.onRewardVideoAdLoad(ad);
            // Cached is reported at once after the load, while the real SDK reports it only once
            // the video has downloaded.
            listener.onRewardVideoCached(ad);
        }, 0);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.post(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(new MediationBaseManager(ecpm(slot, "fullscreen")));
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        }, 0);
    }
}
