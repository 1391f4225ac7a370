// Stand-in for the Pangle/GroMore SDK's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): a TTNativeAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot, MediationNativeManager manager) {
        super(context, slot, manager);
    }
}
