package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.common.R
import com.garrilix.common.databinding.DialogBindPayBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.Callback0
import unnamed.Callback2

@SuppressLint("ViewConstructor")
class PayBindDialog(context: Context): CenterPopupView(context) {

    var payType = 0
    /**
     * Optional; with no action set, confirming still reaches dismiss().
     */
    var confirmAction: Callback0<Unit>? = null
    /**
     * Optional; with no action set, changing the pay type still reaches dismiss().
     */
    var onPayTypeSelected: Callback2<Int, Unit>? = null


    private fun PayBindDialog.onConfirmClick(v: View) {
        confirmAction?.invoke()
        dismiss()
    }

    fun setChecked(checked: Boolean){

    }

    private fun PayBindDialog.onPayTypeClick(v: View) {
        onPayTypeSelected?.invoke(payType)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_pay
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // bind returns null if popupImplView is not a data-binding layout root; then no views are filled and
        // no clicks are wired.
        val binding = DataBindingUtil.bind<DialogBindPayBinding>(popupImplView)
        binding?.run {
            // payType 2 selects the Alipay icon and wording; every other value, including the
            // default 0, shows WeChat.
            ivPayIcon.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            tvTitle.text = "${if (payType == 2) "支付宝" else "微信"}打款失败"
            tvDesc.text = "你的账号当前还未绑定${if (payType != 2) "微信" else "支付宝"} \n绑定成功后方可提现～"

            btnConfirm.setOnClickListener { onConfirmClick(it) }
            btnChangePayType.setOnClickListener { onPayTypeClick(it) }
        }
    }


}
