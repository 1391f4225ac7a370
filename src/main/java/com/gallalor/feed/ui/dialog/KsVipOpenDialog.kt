/*
 * Shows a full-screen popup offering to open a VIP tier, built and shown by the companion show().
 * On creation it binds the layout and wires the three buttons. It hides the cancel button for
 * three seconds and starts a once-a-second loop that writes a count into the day label. That count
 * is derived from the milliseconds left until the next local midnight. Both coroutines run in the
 * dialog's lifecycleScope and also stop on isDismiss. Tapping open starts the VIP flow from the
 * activity and then dismisses; the other two buttons only dismiss.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.R
import com.gallalor.feed.databinding.DialogDramaKsVipBinding
import com.gallalor.feed.ext.openVipFromActivity
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.Calendar
import unnamed.ClickThrottle
import unnamed.ScreenUtils
import unnamed.getXPopupDefaultConfig

@SuppressLint("ViewConstructor")
class KsVipOpenDialog(val mActivity: Activity) : LifecycleFullDialog(mActivity) {
    override fun getImplLayoutId(): Int = R.layout.dialog_drama_ks_vip

    private var binding: DialogDramaKsVipBinding? = null

    companion object {
        /**
         * Returns the popup it has already shown, so the caller can dismiss it; back press,
         * outside touch and drag cannot close it.
         */
        fun show(mActivity: Activity): BasePopupView {
            val dialog = KsVipOpenDialog(mActivity)
            getXPopupDefaultConfig(mActivity)
                .maxWidth(ScreenUtils.getScreenWidth(mActivity))
                .maxHeight(ScreenUtils.getScreenHeight(mActivity))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .asCustom(dialog)
            dialog.show()
            return dialog
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Every later access goes through binding?., so calls made before this bind do nothing.
        binding = DataBindingUtil.bind(this.popupImplView)
        binding?.apply {
            open.setOnClickListener(::onOpenClick)
            close.setOnClickListener(::onDismissClick)
            cancel.setOnClickListener(::onCloseClick)
            delayShowClose()
            startCountdown()
        }
    }

    /**
     * 获取当天剩余的毫秒
     */
    private fun getTodayRemainTimeMillisNum(): Long {
        val now = System.currentTimeMillis()
        // Adding a day and zeroing the time fields in the default time zone gives the next local
        // midnight; at 22:00 the result is 7,200,000 ms.
        val target = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return target - now
    }

    private fun delayShowClose() {
        binding?.cancel?.invisible()
        lifecycleScope.launch {
            delay(3000)
            // The delay may outlast the dialog, so the button stays hidden if it was dismissed
            // meanwhile.
            if (this@KsVipOpenDialog.isDismiss) return@launch
            binding?.cancel?.visible()
        }
    }

    // Refreshes the shown count once a second until the dialog is dismissed
    private fun startCountdown() {
        lifecycleScope.launch {
            // The loop runs off the main thread and switches to Main only for the view write.
            withContext(Dispatchers.Default) {
                while (isActive && !this@KsVipOpenDialog.isDismiss) {
                    // Integer division truncates: 7,200,000 / 172800 gives 41.
                    val count = getTodayRemainTimeMillisNum() / 172800
                    withContext(Dispatchers.Main) {
                        binding?.day?.text = count.toString()
                    }
                    delay(1000)
                }
            }
        }
    }

    private fun onOpenClick(v: View) {
        // When ClickThrottle.isAllowed returns false, the tap is ignored and the dialog stays
        // open.
        if (!ClickThrottle.isAllowed("", 500)) return
        // The VIP flow is started before dismissal, while mActivity is still the host.
        mActivity.openVipFromActivity()
        dismiss()
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }
}
