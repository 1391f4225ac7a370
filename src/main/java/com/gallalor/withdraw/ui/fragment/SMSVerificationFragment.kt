/*
 * Screen for binding a phone number with an SMS code. sendCode checks the typed number, stores it
 * in phone and asks the view model for a code; a successful codeSentLiveData starts the countdown
 * on the send button. submit passes the stored phone and the typed code to bindPhoneInfo. The
 * bindPhoneLiveData result is posted as a BindPhoneResultEvent tagged with smsPosition, or written
 * to OneClickLoginManager.loginResultLiveData when no position was given, and then the activity
 * finishes. smsPosition is read from the arguments or saved state and is saved again in
 * onSaveInstanceState.
 */
package com.gallalor.withdraw.ui.fragment

import android.os.Bundle
import android.text.TextUtils

import androidx.activity.OnBackPressedCallback

import com.gallalor.bind.databinding.FragmentSmsVerificationBinding
import com.gallalor.withdraw.viewmodel.SMSVerificationViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.event.BindPhoneResultEvent
import com.garrilix.common.event.SMSVerificationCloseEvent
import com.garrilix.mvvm.base.BaseDbFragment

import org.greenrobot.eventbus.EventBus

import unnamed.CodeCountDownTimer
import unnamed.OneClickLoginManager
import unnamed.PhoneUtils
import unnamed.StatusBarUtil
import unnamed.ToastHelper

class SMSVerificationFragment : BaseDbFragment<SMSVerificationViewModel, FragmentSmsVerificationBinding>() {

    /**
     * Set only after a number passes validation in sendCode. submit uses this value, not the
     * current field text, so editing the field afterwards does not change the number that gets
     * bound.
     */
    private var phone = ""
    private var countDownTimer: CodeCountDownTimer? = null
    /**
     * Empty means the screen was opened without a position. It decides how the bind result is
     * reported.
     */
    private var smsPosition = ""

    override fun createObserver() {
        mViewModel.bindPhoneLiveData.observe(viewLifecycleOwner) {
            if (isFragmentDestroyed()) return@observe
            // The toast shows only on success, but the result, true or false, is still forwarded
            // and the activity finishes in both cases.
            if (it) ToastHelper.showToast("绑定手机号成功")
            if (!TextUtils.isEmpty(smsPosition)) {
                EventBus.getDefault().post(BindPhoneResultEvent(it, smsPosition))
            } else {
                OneClickLoginManager.loginResultLiveData.value = it
            }
            activity?.finish()
        }
        mViewModel.codeSentLiveData.observe(this) {
            if (isFragmentDestroyed()) return@observe
            if (it) {
                countDownTimer?.start()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Arguments take priority. Saved state is used only when the arguments give an empty
        // value.
        smsPosition =arguments?.getString("launch_sms_position","")?:""
        if (TextUtils.isEmpty(smsPosition) && savedInstanceState != null){
            smsPosition =  savedInstanceState.getString("launch_sms_position","")
        }
        mDatabind.bean = ClickHandler()
        mDatabind.viewModel = mViewModel
        StatusBarUtil.setStatusBar(activity)
        StatusBarUtil.setFullScreen(activity)
        // Created with 60 and bound to the send button. It starts only once the view model reports
        // that the code was sent.
        countDownTimer = CodeCountDownTimer(mDatabind.sendCodeView, 60)

        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
                EventBus.getDefault().post(SMSVerificationCloseEvent(true))
            }
        })
        // Back press behaves the same as the title bar's left button: it closes the activity and
        // posts the close event.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
                EventBus.getDefault().post(SMSVerificationCloseEvent(true))
            }
        })
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so the timer no longer drives sendCodeView.
        countDownTimer?.cancel()
        super.onDestroyView()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("launch_sms_position",smsPosition)

        super.onSaveInstanceState(outState)
    }

    inner class ClickHandler {
        /**完成验证**/
        fun submit() {
            // Both fields are needed. phone stays empty until sendCode has accepted a number.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(
                    mDatabind.codeEdit.text.toString()
                )
            ) {
                ToastHelper.showToast("请填写完整信息")
                return
            }
            mViewModel.bindPhoneInfo(phone, mDatabind.codeEdit.text.toString())
        }

        /**发送验证码**/
        fun sendCode() {
            if (PhoneUtils.validator.isPhoneValid(mDatabind.phoneEdit.text.toString())) {
                phone = mDatabind.phoneEdit.text.toString()
                mViewModel.getVerificationCode(phone)
            } else {
                ToastHelper.showToast("请输入正确的手机号")
            }
        }
    }
}
