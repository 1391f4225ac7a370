// Stand-in for the Kuaishou content SDK (com.kwad.sdk.api), which the registry does not serve: no
// network; its tube (short-drama) page is a plain fragment listing a few dramas of its own.
package com.kwad.sdk.api;

public class KsAdSDK {
    static int themeMode;

    /** 0 light, 1 dark. */
    public static void setThemeMode(int mode) {
        themeMode = mode;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
