// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar, JitPack only): clicks on the bar's three parts.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
