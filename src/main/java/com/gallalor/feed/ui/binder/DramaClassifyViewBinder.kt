/*
 * Fills one drama card row in a multitype RecyclerView list: onCreateViewHolder inflates the card
 * once per holder, and onBindViewHolder sets the cover, title, intro, watch progress and a colored
 * category tag on every bind. Category colors are read by index from the arrays on
 * DramaBigItemViewBinder. Only the watch button reports the bound item to the constructor's
 * callback.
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

class DramaClassifyViewBinder(private val clickAction: Callback2<DramaBean, Unit?>) :
    ItemViewBinder<DramaBean, DramaClassifyViewBinder.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemDramaHotLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: DramaBean) {

        /**
         * The first two radius arguments are 12 and the last two are 0; a null cover URL is passed
         * on as an empty string.
         */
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
         * A positive which_episode selects the continue label and progress text, so 3 gives 观看至3集;
         * otherwise the text is cleared so a recycled holder drops its old progress.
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
         * Four known names get fixed slots, and any other name uses classifyId % 4, so classifyId
         * 6 gives slot 2.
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
         * Positions 0 to 2 each get their own color, 3 to 9 share one, and later rows keep that
         * color at 14 sp instead of 17. Every branch sets both values because holders are
         * recycled.
         */
        when (holder.absoluteAdapterPosition) {
            0 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#FF4468"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 17f
            }
            1 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#FF713D"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 17f
            }
            2 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#FFC32F"))
                    intoBackground()
                }
                holder.itemBinding.itemTv6.textSize = 17f
            }
            in 3..9 -> {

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
                holder.itemBinding.itemTv6.textSize = 14f
            }
        }
        /**
         * The number is one-based, so adapter position 4 shows 5.
         */
        holder.itemBinding.itemTv6.text = "${holder.absoluteAdapterPosition + 1}"
        holder.itemBinding.itemTv7.text = "${item.rebo_hot}"

        /**
         * These four views are hidden on every bind, so rows in this list show no position number
         * or heat value.
         */
        holder.itemBinding.itemIv2.gone()
        holder.itemBinding.itemTv7.gone()
        holder.itemBinding.itemBgTv.gone()
        holder.itemBinding.itemTv6.gone()

        /**
         * The listener is replaced on each bind so its closure holds the item from the current
         * binding.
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
