// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, not served): content at the window's bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
    }
}
