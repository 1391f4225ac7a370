// Stand-in for the NetEase YiDun quick-login page helper (com.netease.nis.quicklogin.utils.LoginUiHelper).
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
