/*
 * Binds a drama to the same card layout used for classified rows, as a hot-ranking row. It keeps
 * the position number and heat count visible and hides only one image. The number is the raw
 * adapter position, not position + 1, so the highlight colors start at position 1. Cover, progress
 * and category-tag handling match the classified binder, including the shared color arrays indexed
 * 0 to 3.
 */
package com.gallalor.feed.ui.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.databinding.ItemDramaHotLayoutBinding
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.Callback2
import unnamed.ImageLoader

/**
 * Description: 热门短剧
 */
class DramaHotItemViewBinder(private val clickAction: Callback2<DramaBean, Unit?>) :
    ItemViewBinder<DramaBean, DramaHotItemViewBinder.ViewHolder>() {
    class ViewHolder(val itemBinding: ItemDramaHotLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: DramaBean) {

        ImageLoader.loadRounded(
            holder.itemView.context,
            item.coverImgUrl ?: "",
            holder.itemBinding.itemIv,
            12f,
            12f,
            0f,
            0f,
            R.mipmap.pic_mrfmt_da
        )
        holder.itemBinding.itemTvTitle.text = item.drama_name
        holder.itemBinding.itemTvIntro.text = item.introduce

        /**
         * Zero or negative progress clears the episode text. Without that, a reused holder would
         * keep the previous drama's value.
         */
        if (item.which_episode > 0) {
            holder.itemBinding.itemBtnWatch.text = "继续观看"
            holder.itemBinding.itemTvEpisode.text = "观看至${item.which_episode}集"
        } else {
            holder.itemBinding.itemBtnWatch.text = "立即观看"
            holder.itemBinding.itemTvEpisode.text = ""
        }

        holder.itemBinding.itemTvClassify.text = item.classify_name
        holder.itemBinding.itemTvTotal.text = "共${item.totalOfEpisodes}集"

        /**
         * The name decides the color slot first. Unknown names use classifyId % 4, so id 7 gives
         * slot 3.
         */
        val clsIndex = when (item.classify_name) {
            "逆袭" -> 0
            "赘婿" -> 1
            "悬疑" -> 2
            "复仇" -> 3
            else -> item.classifyId % 4
        }

        holder.itemBinding.itemTvClassify.shapeDrawableBuilder.apply {
            setSolidColor(DramaBigItemViewBinder.bgColors[clsIndex])
            intoBackground()
        }
        holder.itemBinding.itemTvClassify.setTextColor(DramaBigItemViewBinder.textColors[clsIndex])

        /**
         * Position 1 gets the first highlight color, 2 and 3 get their own colors, and 4 to 9
         * share one color at 17 sp. Position 0 and anything past 9 fall to the last branch at 15
         * sp.
         */
        when (holder.absoluteAdapterPosition) {
            1 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#FF4468"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 17f

            }
            2 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#FF713D"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 17f
            }
            3 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#FFC32F"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 17f
            }
            in 4..9 -> {

                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#494869"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 17f
            }
            else -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#494869"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 15f
            }
        }
        /**
         * No offset is added, so the item at position 1 shows "1", and position 0 shows "0" if it
         * is bound here.
         */
        holder.itemBinding.itemTv6.text = "${holder.absoluteAdapterPosition}"
        holder.itemBinding.itemTv7.text = "${item.rebo_hot}"
        /**
         * Only this image is hidden; the number, its background and the heat text stay visible.
         */
        holder.itemBinding.itemIv2.gone()

        /**
         * Setting the listener on each bind keeps the click tied to the item currently shown.
         */
        holder.itemBinding.itemBtnWatch.setOnClickListener {
            clickAction(item)
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemDramaHotLayoutBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }
}
