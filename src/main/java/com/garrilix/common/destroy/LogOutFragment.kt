package com.garrilix.common.destroy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gallalor.feed.ext.openUrlFromFragment
import com.garrilix.common.R
import com.garrilix.common.app.AppController
import unnamed.CacheUtil

/** The account cancellation page: confirming opens the backend's cancellation page and signs the user out of the app. */
class LogOutFragment : Fragment(R.layout.fragment_log_out) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.logOutConfirm).setOnClickListener {
            openUrlFromFragment(CacheUtil.get("注销").orEmpty(), "注销")
            AppController.getInstance().logout()
        }
    }
}
