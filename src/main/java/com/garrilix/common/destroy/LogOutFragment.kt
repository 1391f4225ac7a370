package com.garrilix.common.destroy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garrilix.common.R
import com.garrilix.common.app.AppController

/** The account cancellation page: confirming signs the user out of the app. */
class LogOutFragment : Fragment(R.layout.fragment_log_out) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.logOutConfirm).setOnClickListener { AppController.getInstance().logout() }
    }
}
