/*
 * Binds a DramaBean to a large card showing the cover, name, intro, watch progress, a colored
 * category tag and an episode total. The tag colors come from a pair of four-entry palettes that
 * DramaChasingItemViewBinder also reads. Only the watch button reports clicks, through the
 * constructor callback.
 */
package com.gallalor.feed.ui.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.databinding.ItemDramaBigLayoutBinding
import me.drakeet.multitype.ItemViewBinder
import unnamed.Callback2
import unnamed.ImageLoader

class DramaBigItemViewBinder(private val clickAction: Callback2<DramaBean, Unit>) :
    ItemViewBinder<DramaBean, DramaBigItemViewBinder.ViewHolder>() {

    /**
     * Both arrays are read with the same 0–3 tag index, so they must keep the same length and the
     * same category order.
     */
    companion object {
        // 定义标签背景色 (索引0-3)
        val bgColors = arrayOf(
            Color.parseColor("#24be7812"), // 逆袭
            Color.parseColor("#242957e4"), // 赘婿
            Color.parseColor("#24ed1664"), // 悬疑
            Color.parseColor("#24b74b13")  // 复仇
        )

        // 定义标签文字色 (索引0-3)
        val textColors = arrayOf(
            Color.parseColor("#825B20"), // 逆袭
            Color.parseColor("#3954A9"), // 赘婿
            Color.parseColor("#C41857"), // 悬疑
            Color.parseColor("#A64411")  // 复仇
        )
    }

    class ViewHolder(val itemBinding: ItemDramaBigLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDramaBigLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private fun invokeClick(item: DramaBean) {
        clickAction.invoke(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DramaBean) {
        // A null cover URL is passed to the loader as an empty string.
        ImageLoader.load(holder.itemView.context, item.coverImgUrl ?: "", holder.itemBinding.itemIv,12f,12f,0f,0f,R.mipmap.pic_mrfmt_da)

        holder.itemBinding.tvName.setText(item.drama_name)
        holder.itemBinding.tvIntro.setText(item.introduce)
        // A positive which_episode means there is progress, so the button reads continue-watching
        // and the label shows the episode; for example, 5 gives 观看至5集. Zero or less resets the
        // button and clears the label.
        if (item.which_episode > 0) {
            holder.itemBinding.btnWatch.setText("继续观看")
            holder.itemBinding.tvEpisode.setText("观看至${item.which_episode}集")
        } else {
            holder.itemBinding.btnWatch.setText("立即观看")
            holder.itemBinding.tvEpisode.setText("")
        }
        holder.itemBinding.tvClassify.setText(item.classify_name)
        // The id modulo 4 is only a fallback, and the four known names below override it. For
        // example, classifyId 6 gives 2, but the name 逆袭 forces 0.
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
        holder.itemBinding.tvClassify.shapeDrawableBuilder.setSolidColor(bgColors[index]).intoBackground()
        holder.itemBinding.tvClassify.setTextColor(textColors[index])
        // Finished dramas show the whole count as 全N集, and ongoing ones show the count so far as
        // 更新至N集.
        if (item.isFinished) {
            holder.itemBinding.tvTotal.setText("全${item.totalOfEpisodes}集")
        } else {
            holder.itemBinding.tvTotal.setText("更新至${item.totalOfEpisodes}集")
        }
        // The listener is set again on every bind, so it captures the current item rather than one
        // from the holder's earlier binding.
        holder.itemBinding.btnWatch.setOnClickListener {
            invokeClick(item)
        }
    }

}
