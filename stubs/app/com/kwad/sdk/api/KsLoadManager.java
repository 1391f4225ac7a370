// Stand-in for the Kuaishou content SDK's loader (com.kwad.sdk.api.KsLoadManager).
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.KsTubeFragment;

public class KsLoadManager {
    KsLoadManager() {
    }

    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return KsTubeFragment.create(param, KsAdSDK.themeMode);
    }
}
