/*
 * Binds a DramaBean to a ranked row. Beside the cover, text and a category tag styled from
 * DramaBigItemViewBinder's palettes, it draws a rank badge from the holder's adapter position and
 * shows a chase icon chosen by zhuiju. The icon and the watch button feed two constructor
 * callbacks, and the icon tap first passes a click throttle.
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
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Callback2
import unnamed.Callback3
import unnamed.ClickThrottle
import unnamed.ImageLoader

class DramaChasingItemViewBinder(
    private val setChasingDramaAction: Callback3<Boolean, DramaBean, Unit>,
    private val clickAction: Callback2<DramaBean, Unit>,
) :
    ItemViewBinder<DramaBean, DramaChasingItemViewBinder.ViewHolder>() {


    class ViewHolder(val itemBinding: ItemDramaHotLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDramaHotLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Asks ClickThrottle for permission under the fixed key "setChasing" with 200, using the same
     * key for every row. When permission is refused, the tap is dropped. The boolean passed on is
     * the requested new state: zhuiju 0 passes true, and any other value passes false.
     */
    private fun toggleChasing(item: DramaBean) {
        if (!ClickThrottle.allow(
                "setChasing",
                200
            )
        ) {
            return
        }
        setChasingDramaAction.invoke(item.zhuiju == 0, item)
    }

    private fun invokeClick(item: DramaBean) {
        clickAction.invoke(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DramaBean) {
        // The bean keeps the adapter position from its most recent bind.
        item.local_list_position = holder.absoluteAdapterPosition
        ImageLoader.load(holder.itemView.context, item.coverImgUrl ?: "", holder.itemBinding.itemIv,12f,12f,0f,0f,R.mipmap.pic_mrfmt_da)

        holder.itemBinding.itemTvTitle.setText(item.drama_name)
        // This follows the same fallback as the large card. For example, classifyId 7 gives 3
        // unless the name is one of the four listed.
        var index = item.classifyId % 4
        when (item.classify_name) {
            "逆袭" -> {
                index = 0
            }

            "赘婿" -> {
                index = 1
            }

            "悬疑" -> {
                index = 2

            }

            "复仇" -> {
                index = 3

            }
        }
        holder.itemBinding.itemTvClassify.shapeDrawableBuilder.setSolidColor(
            DramaBigItemViewBinder.bgColors[index]
        ).intoBackground()
        holder.itemBinding.itemTvClassify.setTextColor(DramaBigItemViewBinder.textColors[index])
        holder.itemBinding.itemTvIntro.setText(item.introduce)
        if (item.which_episode > 0) {
            holder.itemBinding.itemBtnWatch.setText("继续观看")
            holder.itemBinding.itemTvEpisode.setText("观看至${item.which_episode}集")
        } else {
            holder.itemBinding.itemBtnWatch.setText("立即观看")
            holder.itemBinding.itemTvEpisode.setText("")
        }
        holder.itemBinding.itemTvClassify.setText(item.classify_name)

        // Unlike the large card, this total always reads 共N集, whatever isFinished is.
        holder.itemBinding.itemTvTotal.setText("共${item.totalOfEpisodes}集")
        // Positions 1, 2 and 3 each get their own badge color. Positions 4 to 9 share the dark
        // color at size 17. Every other position, including 0 and 10 upward, uses the dark color
        // at size 15.
        when(holder.absoluteAdapterPosition){
            1 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF4468")).intoBackground()
                holder.itemBinding.itemTv6.setTextSize(17f)
            }
            2 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF713D")).intoBackground()
                holder.itemBinding.itemTv6.setTextSize(17f)
            }
            3 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFC32F")).intoBackground()
                holder.itemBinding.itemTv6.setTextSize(17f)
            }
            in 4..9 -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#494869")).intoBackground()
                holder.itemBinding.itemTv6.setTextSize(17f)
            }
            else -> {
                holder.itemBinding.itemBgTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#494869")).intoBackground()
                holder.itemBinding.itemTv6.setTextSize(15f)
            }
        }
        // The badge text is the raw adapter position, so a row bound at position 0 displays 0.
        holder.itemBinding.itemTv6.setText(holder.absoluteAdapterPosition.toString())
        holder.itemBinding.itemTv7.setText(item.zhuiju_hot.toString())
        holder.itemBinding.itemIv2.visible()
        // zhuiju 0 shows the unselected icon, and any other value shows the selected one. The icon
        // is made visible on every bind.
        if (item.zhuiju == 0) {
            holder.itemBinding.itemIv2.setImageResource(R.mipmap.icon_jc_zj_nor)
        } else {
            holder.itemBinding.itemIv2.setImageResource(R.mipmap.icon_jc_zj_pre)
        }
        holder.itemBinding.itemIv2.setOnClickListener {
            toggleChasing(item)
        }
        // This listener is also reset on each bind, so the watch click reports the item currently
        // bound.
        holder.itemBinding.itemBtnWatch.setOnClickListener {
            invokeClick(item)
        }
    }

}
