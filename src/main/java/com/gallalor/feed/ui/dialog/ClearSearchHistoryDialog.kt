/*
 * Asks the user to confirm clearing search history in a centered popup. The onClear callback runs
 * only when confirm is pressed; cancel just closes the popup. Back-key and outside-tap behaviour
 * are left at the builder's defaults.
 */
package com.gallalor.feed.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gallalor.feed.R
import com.gallalor.feed.databinding.DialogClearSearchHistoryBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.PopupHelper
import unnamed.ScreenUtils

/**
 * @Describe 清除搜索历史弹窗
 */
class ClearSearchHistoryDialog(
    mContext: Context, private val onClear: () -> Unit
) : CenterPopupView(mContext) {

    private var binding: DialogClearSearchHistoryBinding? = null

    companion object {

        /**
         * Sizes the popup to the screen and shows it at once; the returned view lets the caller
         * close it programmatically.
         */
        fun show(mContext: Context, action: () -> Unit): BasePopupView {
            val builder = PopupHelper.createBuilder(mContext)
            builder.maxWidth(ScreenUtils.getScreenWidth(mContext))
            builder.maxHeight(ScreenUtils.getScreenHeight(mContext))
            val view = ClearSearchHistoryDialog(mContext, action)
            builder.asCustom(view)
            view.show()
            return view
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clear_search_history
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            cancelButton.setOnClickListener {
                onCancelClick(it)
            }
            confirmButton.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    /**
     * The popup is dismissed first and the callback runs afterwards, so any UI the callback opens
     * does not sit underneath this popup.
     */
    private fun onConfirmClick(view: View?) {
        dismiss()
        onClear.invoke()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }
}
