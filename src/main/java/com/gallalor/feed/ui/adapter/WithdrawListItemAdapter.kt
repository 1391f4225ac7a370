/*
 * Binds withdrawal amount options and highlights the one equal to the bean property. bean is the
 * current choice, and null means nothing is highlighted.
 */
package com.gallalor.feed.ui.adapter

import android.graphics.Color
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gallalor.feed.R
import com.gallalor.feed.bean.WithdrawBean
import com.gallalor.feed.databinding.ItemWithdrawListLayoutBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Assigning bean does not rebind any rows by itself. The caller has to notify the adapter so the
 * highlight moves.
 */
class WithdrawListItemAdapter(var bean: WithdrawBean? = null) :
    BaseQuickAdapter<WithdrawBean, BaseDataBindingHolder<ItemWithdrawListLayoutBinding>>(R.layout.item_withdraw_list_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemWithdrawListLayoutBinding>,
        item: WithdrawBean
    ) {
        val binding = holder.dataBinding?:return
        // A null or empty description hides the second text line, so recycled rows don't keep old
        // text.
        if(item.desc_text.isNullOrEmpty()){
            binding.itemTv2.gone()
        }else{
            binding.itemTv2.visible()
            binding.itemTv2.text = item.desc_text
        }
        binding.moneyText.text = item.money

        // Compares using equals. Rows equal to bean get the accent stroke, a translucent fill and
        // accent text. Every other row resets to the neutral fill and gray text colors.
        if(bean == item){
            binding.itemBg.shapeDrawableBuilder.apply {
                setStrokeColor("#FF206D".toColorInt())
                setSolidColor("#14ff206d".toColorInt())
            }.intoBackground()
            binding.moneyText.setTextColor("#FF206D".toColorInt())
            binding.titleText.setTextColor("#FF206D".toColorInt())
        }else{
            binding.itemBg.shapeDrawableBuilder.apply {
                setStrokeColor(Color.TRANSPARENT)
                setSolidColor("#F3F5FF".toColorInt())
            }.intoBackground()
            binding.moneyText.setTextColor("#252632".toColorInt())
            binding.titleText.setTextColor("#9C9EB9".toColorInt())
        }
    }

}
