/*
 * Binds settings rows from nullable items, each with an optional icon, a label and an update
 * marker shown when a notice is present.
 */
package com.gallalor.feed.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gallalor.feed.R
import com.gallalor.feed.bean.SettingBean
import com.gallalor.feed.databinding.ItemFeedSettingBinding
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class SettingAdapter :
    BaseQuickAdapter<SettingBean.About?, BaseDataBindingHolder<ItemFeedSettingBinding>>(R.layout.item_feed_setting) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemFeedSettingBinding>,
        item: SettingBean.About?
    ) {
        val binding = holder.dataBinding?:return
        // For a null item, or for a null img or text, those views keep whatever the recycled row
        // showed before.
        item?.let {
            it.img?.let {
                Glide.with(context).load(it).into(binding.settingIcon)
            }
            it.text?.let { binding.settingText.text = it }
        }
        // The marker is hidden when the item is null or its notice is null or blank, and shown
        // otherwise.
        binding.updateNotify.visibleOrGone(!item?.notice.isNullOrBlank())

    }

}
