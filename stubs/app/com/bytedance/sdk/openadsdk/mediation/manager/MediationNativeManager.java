// Stand-in for the GroMore manager of a feed/native ad (com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    /** Stand-in setting: feed ads come SDK-rendered (express); a test may set false for self-rendered ones. */
    public static boolean express = true;

    public MediationNativeManager(MediationAdEcpmInfo ecpm) {
        super(ecpm);
    }

    public boolean hasDislike() {
        return true;
    }

    public boolean isExpress() {
        return express;
    }
}
