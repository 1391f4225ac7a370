// Stand-in for the drama SDK's widget (com.bytedance.sdk.dp.IDPWidget): a player fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();

    /** The episode playing, from 1. */
    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);
}
