// Stand-in for the Kuaishou content SDK's tube page settings (com.kwad.sdk.api.tube.KSTubeParam): the
// stand-in page has no title bar, tips or panel of its own and the app's InteractListener decides which
// episodes are blocked, so only the auto-open setting changes anything.
package com.kwad.sdk.api.tube;

public class KSTubeParam {
    boolean disableAutoOpenPlayPage;

    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }

    public KSTubeParam setFreeEpisodeCount(int count) {
        return this;
    }

    public KSTubeParam setUnlockEpisodeCount(int count) {
        return this;
    }

    public KSTubeParam setShowTitleBar(boolean show) {
        return this;
    }

    public KSTubeParam setUserId(String userId) {
        return this;
    }

    public KSTubeParam setUserName(String userName) {
        return this;
    }

    public KSTubeParam setDisableUnLockTipDialog(boolean disable) {
        return this;
    }

    /** When false, the page opens its first drama at once. */
    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) {
        disableAutoOpenPlayPage = disable;
        return this;
    }

    public KSTubeParam setDisableShowTubePanelEntry(boolean disable) {
        return this;
    }
}
