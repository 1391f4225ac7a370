// Stand-in for StateLayout's StateConfig (com.drake.statelayout, JitPack only): the layouts every
// StateLayout shows for the empty, error and loading states.
package com.drake.statelayout;

import android.view.View;

public final class StateConfig {
    static int emptyLayout = View.NO_ID;
    static int errorLayout = View.NO_ID;
    static int loadingLayout = View.NO_ID;

    public static void setEmptyLayout(int layout) {
        emptyLayout = layout;
    }

    public static void setErrorLayout(int layout) {
        errorLayout = layout;
    }

    public static void setLoadingLayout(int layout) {
        loadingLayout = layout;
    }
}
