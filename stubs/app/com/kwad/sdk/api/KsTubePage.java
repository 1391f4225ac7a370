// Stand-in for the Kuaishou content SDK's tube (short-drama) page (com.kwad.sdk.api.KsTubePage).
package com.kwad.sdk.api;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;

public interface KsTubePage {
    interface RewardCallback {
        void onRewardArrived();
    }

    interface InteractListener {
        /** Asked before each episode plays; a blocked one plays after showAdIfNeeded's callback. */
        default boolean isNeedBlock(KsContentPage.ContentItem item) {
            return false;
        }

        default void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback) {
        }

        default void onTubeChannelClick(KSTubeChannelData channel) {
        }
    }

    Fragment getFragment();

    void setPageListener(KsContentPage.PageListener listener);

    void setVideoListener(KsContentPage.VideoListener listener);

    void setPageInteractListener(InteractListener listener);
}
