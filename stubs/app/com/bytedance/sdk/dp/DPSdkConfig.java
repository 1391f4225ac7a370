// Stand-in for the drama SDK's init settings (com.bytedance.sdk.dp.DPSdkConfig): the stand-in reaches no
// network, so the settings change nothing.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public static class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
