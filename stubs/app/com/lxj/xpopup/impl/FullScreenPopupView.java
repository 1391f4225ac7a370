// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup, not served): content fills the window.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(LayoutParams params) {
        params.width = params.height = LayoutParams.MATCH_PARENT;
    }
}
