// Stand-in for the Kuaishou content SDK's tube channel (com.kwad.sdk.api.tube.KSTubeChannelData).
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public long channelId;
    public String channelName;

    @Override
    public String toString() {
        return "KSTubeChannelData{channelId=" + channelId + ", channelName=" + channelName + "}";
    }
}
