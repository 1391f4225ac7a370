/*
 * Shows each string in the list as the text of a single text view.
 */
package com.gallalor.feed.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gallalor.feed.R
import com.gallalor.feed.databinding.ItemDramaSearchListBinding

class DramaSearchTextAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemDramaSearchListBinding>>(R.layout.item_drama_search_list) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemDramaSearchListBinding>,
        item: String
    ) {
        // Without a data binding the row is left as it is.
        val binding = holder.dataBinding ?: return
        binding.textView.text = item
    }


}
