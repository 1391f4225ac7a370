package com.garrilix.splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.splash.dialog.UserAgreementDialog
import com.garrilix.splash.dialog.UserReAgreementDialog
import unnamed.AgreementListener
import unnamed.RequestManager
import unnamed.SpUtils
import unnamed.ToastUtils

/**
 * The first-run consent screen: UserAgreementDialog with the backend's agreement text. Agreeing
 * stores it (KEY_SHOW_GUIDE false) and goes back to the splash, which now starts the app; refusing
 * gets a second chance in UserReAgreementDialog, and refusing that too leaves the app.
 */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RequestManager().getAgreement(RequestManagerFailKT({ bean ->
            if (isFinishing) return@RequestManagerFailKT
            UserAgreementDialog.newInstance().apply {
                setAgreementListener(listener { showReAgreement() })
                showAgreement(supportFragmentManager, "agreement", bean)
            }
        }, { ToastUtils.showToast(it.errorMsg); finish() }))
    }

    private fun showReAgreement() = UserReAgreementDialog.newInstance().apply {
        setAgreementListener(listener { finish() })
        show(supportFragmentManager, "re_agreement")
    }

    private fun listener(refuse: () -> Unit) = object : AgreementListener {
        override fun onAgree() {
            SpUtils.put("KEY_SHOW_GUIDE", false)
            startActivity(Intent(this@AgreementActivity, HomeSplashActivity::class.java))
            finish()
        }

        override fun onCancel() = refuse()
    }
}
