/*
 * Binds a TitleBean into a single text row, setting its title text and gravity.
 */
package com.gallalor.feed.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.bean.TitleBean
import com.gallalor.feed.databinding.ItemListTitleLayoutBinding
import me.drakeet.multitype.ItemViewBinder

class ListTitleViewBinder: ItemViewBinder<TitleBean, ListTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListTitleLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TitleBean) {
        holder.binding.titleText.text =item.title
        // gravity is applied as a raw Gravity value from the bean, so the bean decides the title's
        // alignment.
        holder.binding.titleText.gravity= item.gravity
    }
    class ViewHolder(itemBinding: ItemListTitleLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)  {
        /**
         * Kept as a field so onBindViewHolder can reach the views without lookups.
         */
        val binding = itemBinding
    }
}
