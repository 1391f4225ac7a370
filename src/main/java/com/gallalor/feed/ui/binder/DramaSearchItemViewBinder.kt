/*
 * Fills a hot-list drama row from a DramaBean: cover, title, intro, category tag, episode info,
 * heat value and a chase icon. Every view is set again on each bind because holders are recycled,
 * and taps are passed out through the two constructor callbacks with the bound item.
 */
package com.gallalor.feed.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.databinding.ItemDramaHotLayoutBinding
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickThrottle
import unnamed.ImageLoader

class DramaSearchItemViewBinder(
    private val setChasingDramaAction: (Boolean, DramaBean) -> Unit,
    private val clickAction: (DramaBean) -> Unit
    ): ItemViewBinder<DramaBean, DramaSearchItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DramaBean) {
        // Records the row's current adapter position on the bean itself.
        item.local_list_position = holder.absoluteAdapterPosition
        ImageLoader.loadRoundImage(
            holder.itemView.context,
            item.coverImgUrl?:"",
            holder.binding.itemIv,
            12F, 12F, 0F, 0F,
            R.mipmap.pic_mrfmt_da
        )
        holder.binding.itemTvTitle.text =item.drama_name
        holder.binding.itemTvIntro.text = item.introduce
        // A positive which_episode shows the resume wording plus the episode reached. Otherwise
        // the start wording is shown and the episode line is emptied, so a recycled row keeps no
        // old value.
        if(item.which_episode>0){
            holder.binding.itemBtnWatch.text = "继续观看"
            holder.binding.itemTvEpisode.text = "观看至${item.which_episode}集"
        }else{
            holder.binding.itemBtnWatch.text = "立即观看"
            holder.binding.itemTvEpisode.text = ""

        }
        holder.binding.itemTvClassify.text = item.classify_name
        holder.binding.itemTvTotal.text ="共${item.totalOfEpisodes}集"
        // 按分类名称选择标签配色，其余按分类id取模
        val colorIndex: Int = when (item.classify_name){
            "赘婿"-> 1
            "悬疑"-> 2
            "复仇"-> 3
            "逆袭"-> 0
            else -> {
                // For example classifyId 7 gives index 3, which picks both the background color
                // and the text color.
                item.classifyId % 4
            }
        }
        holder.binding.itemTvClassify.shapeDrawableBuilder.setSolidColor(DramaBigItemViewBinder.bgColors[colorIndex]).intoBackground()
        holder.binding.itemTvClassify.setTextColor(DramaBigItemViewBinder.textColors[colorIndex])
        holder.binding.itemBgTv.gone()
        holder.binding.itemTv6.gone()
        holder.binding.itemTv6.text = (holder.absoluteAdapterPosition+1).toString()
        holder.binding.itemTv7.text = item.rebo_hot.toString()
        holder.binding.itemIv2.visible()
        // zhuiju 0 shows the normal icon, any other value the pressed one.
        if (item.zhuiju == 0) {
            holder.binding.itemIv2 .setImageResource(R.mipmap.icon_jc_zj_nor)
        } else {
            holder.binding.itemIv2 .setImageResource(R.mipmap.icon_jc_zj_pre)
        }
        holder.binding.itemIv2 .setOnClickListener {
            // Repeat taps within the 200 ms window for the setChasing key are dropped.
            if(!ClickThrottle.allowClick("setChasing", 200))return@setOnClickListener
            // The Boolean is true while zhuiju is 0, so the receiver is asked for the opposite of
            // the current state.
            setChasingDramaAction.invoke( item.zhuiju == 0, item )
        }
        holder.binding.itemBtnWatch.setOnClickListener {
            clickAction.invoke( item )
        }
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDramaHotLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding);

    }

    class ViewHolder(itemBinding: ItemDramaHotLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)  {
        val binding = itemBinding
    }
}
