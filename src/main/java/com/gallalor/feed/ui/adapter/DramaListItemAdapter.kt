/*
 * Binds drama rows showing a cover, title, episode count and optional subtitle, and has an
 * optional selection toggle. The toggle is driven by the nullable isSelected field on each bean.
 * null hides the toggle. true or false shows it. A tap flips the value stored on the bean and
 * rebinds that row, so the bean list itself holds the selection state.
 */
package com.gallalor.feed.ui.adapter

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.databinding.ItemDramaSmallLayoutBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickThrottle
import unnamed.ImageLoader

class DramaListItemAdapter : BaseQuickAdapter<DramaBean, BaseDataBindingHolder<ItemDramaSmallLayoutBinding>>(R.layout.item_drama_small_layout) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemDramaSmallLayoutBinding>,
        item: DramaBean
    ) {
        val binding = holder.dataBinding?:return
        // The cover gets corners of 8dp converted to pixels, and a null URL becomes an empty
        // string before loading.
        ImageLoader.loadRoundedImage(context,item.coverImgUrl.orEmpty(),binding.itemIv,SizeUtils.dp2px(8f).toFloat(), R.mipmap.pic_mrfmt_da)
        binding.itemTv.text = item.drama_name
        // An unfinished drama reads like "更新至12集" and a finished one like "全12集", using
        // totalOfEpisodes.
        if(!item.isFinished){
            binding.itemTv2.text = "更新至${item.totalOfEpisodes}集"
        }else{
            binding.itemTv2.text = "全${item.totalOfEpisodes}集"
        }
        if(item.subTitle.isNullOrEmpty()){
            binding.itemTv3.gone()
        }else{
            binding.itemTv3.visible()
            binding.itemTv3.text = item.subTitle.toString()
        }
        // null means the row is not selectable at all, which is different from false, shown but
        // not chosen.
        if(item.isSelected==null){
            binding.itemSelectIv.gone()
            binding.selectClickView.gone()
        }else{
            binding.itemSelectIv.visible()
            binding.selectClickView.visible()
            binding.itemSelectIv.isSelected = item.isSelected==true
            binding.selectClickView.setOnClickListener{
                // The throttle key is a fixed string, so taps on different rows share one 300 ms
                // window.
                if(!ClickThrottle.isAllowed("selected_drama",300)){
                    return@setOnClickListener
                }
                // This flips the flag on the bean itself and rebinds only this row, at the
                // position it holds now.
                item.isSelected = item.isSelected!=true
                notifyItemChanged(holder.absoluteAdapterPosition)

            }
        }
    }

}
