// Stand-in for the GroMore eCPM info of an ad (com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo):
// every stand-in ad comes from "pangle" at a fixed eCPM.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;
    private final String requestId;
    private final String ritType;

    public MediationAdEcpmInfo(String slotId, String requestId, String ritType) {
        this.slotId = slotId;
        this.requestId = requestId;
        this.ritType = ritType;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getEcpm() {
        return "100";
    }

    public String getSdkName() {
        return "pangle";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getRitType() {
        return ritType;
    }
}
