// Stand-in for the GroMore per-network load info (com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdLoadInfo {
    private final String mediationRit;

    public MediationAdLoadInfo(String mediationRit) {
        this.mediationRit = mediationRit;
    }

    public String getMediationRit() {
        return mediationRit;
    }
}
