/*
 * Binds option rows from pairs holding a label and a drawable resource id.
 */
package com.gallalor.feed.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gallalor.feed.R
import com.gallalor.feed.databinding.ItemVipOptionLayoutBinding

class VipIconItemAdapter :
    BaseQuickAdapter<Pair<String, Int>, BaseDataBindingHolder<ItemVipOptionLayoutBinding>>(R.layout.item_vip_option_layout) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemVipOptionLayoutBinding>,
        item: Pair<String, Int>
    ) {
        val binding = holder.dataBinding ?: return

        // runCatching drops any exception from setting the image, such as an unknown resource id.
        // The label below is then still set.
        kotlin.runCatching {
            binding.itemIv.setImageResource(item.second)
        }
        binding.itemTv.text = item.first

    }
}
