// Stand-in for the Pangle/GroMore SDK's init settings (com.bytedance.sdk.openadsdk.TTAdConfig): the
// ad stand-in reaches no network, so the settings change nothing.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
