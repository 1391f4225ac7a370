/*
 * Binds withdrawal history rows showing the type, creation time and a signed amount colored by
 * direction.
 */
package com.gallalor.feed.ui.adapter

import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gallalor.feed.R
import com.gallalor.feed.bean.WithdrawRecordBean
import com.gallalor.feed.databinding.ItemWithdrawRecordListLayoutBinding

class WithdrawRecordListItemAdapter : BaseQuickAdapter<WithdrawRecordBean, BaseDataBindingHolder<ItemWithdrawRecordListLayoutBinding>>(R.layout.item_withdraw_record_list_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawRecordListLayoutBinding>, item: WithdrawRecordBean) {
        val binding = holder.dataBinding?:return
        binding.typeText.text = item.type
        binding.timeText.text = item.create_time
        // A null amount leaves the money text and color as the recycled row had them.
        item.money?.let {
            // A negative amount already carries its minus sign and is shown in gray. Zero and
            // positive amounts get a "+" prefix in the accent color, so 0 shows as "+0".
            if(it < 0){
                binding.moneyText.text = it.toString()
                binding.moneyText.setTextColor("#81839D".toColorInt())
            }else{
                binding.moneyText.text = "+$it"
                binding.moneyText.setTextColor("#FF206D".toColorInt())
            }
        }

    }

}
