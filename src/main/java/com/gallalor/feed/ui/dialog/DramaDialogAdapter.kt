/*
 * Fills a RecyclerView with episode tiles numbered from startNumber through startNumber +
 * itemCount - 1. Every tile uses the same cover image from the DramaBean. Each tile shows or hides
 * a lock icon according to hideMode, and shows a selection frame when its number equals
 * selectedNumber. A tap reports both the adapter position and the episode number to
 * itemClickListener.
 */
package com.gallalor.feed.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.databinding.ItemFeedDialogDramaBinding
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.widget.RoundedImageView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ImageLoader

class DramaDialogAdapter(
    val context: Context, private val data: DramaBean,
    private val startNumber: Int,
    private val itemCount: Int
) : RecyclerView.Adapter<DramaDialogAdapter.ViewHolder>() {

    // 锁图标隐藏模式：0=剧集号不超过freeCount时隐藏，1=剧集号在hiddenNumbers中时隐藏
    var hideMode: Int = -1
    /**
     * Used only in mode 0; for example, with freeCount 5, episodes 1 to 5 are unlocked and episode
     * 6 is locked.
     */
    var freeCount: Int = 0
    /**
     * Used only in mode 1; while the set stays empty, every tile is locked.
     */
    var hiddenNumbers: Set<Int> = ArraySet()

    // 当前选中的剧集号
    var selectedNumber: Int = -1

    // 剧集点击事件回调
    var itemClickListener: OnDramaItemClickListener? = null
    fun setOnDramaItemClickListener(listener: OnDramaItemClickListener) { itemClickListener = listener }

    interface OnDramaItemClickListener {
        fun onItemClick(position: Int, dramaNumber: Int)
    }

    override fun getItemCount(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedDialogDramaBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, with startNumber 21, position 4 is labelled episode 25.
        val currentNumber = startNumber + position  // 动态计算剧集号
        holder.titleView.text = "$currentNumber"

        // 根据隐藏模式设置锁显示
        when (hideMode) {
            0 -> { // 剧集号不超过freeCount时隐藏
                if (freeCount >= currentNumber) {
                    holder.lockIcon.visibility = View.GONE
                } else {
                    holder.lockIcon.visibility = View.VISIBLE
                }
            }
            1 -> { // 剧集号在hiddenNumbers中时隐藏
                if (hiddenNumbers.contains(currentNumber)) {
                    holder.lockIcon.visibility = View.GONE
                } else {
                    holder.lockIcon.visibility = View.VISIBLE
                }
            }
            else -> {
                holder.lockIcon.visibility = View.VISIBLE
            }
        }

        // 设置边框显示状态
        if (selectedNumber == currentNumber) {
            holder.selectedLayout.visible()
        } else {
            holder.selectedLayout.gone()
        }

        ImageLoader.loadImage(context, data.coverImgUrl ?: "", holder.coverImage)

        // 设置点击事件
        holder.itemView.setOnClickListener {
            handleItemClick(position, currentNumber, it)
        }
    }

    // 处理剧集点击逻辑
    private fun handleItemClick(position: Int, dramaNumber: Int, view: View?) {
        // Does nothing when no listener has been set.
        itemClickListener?.onItemClick(position, dramaNumber)
    }

    class ViewHolder(private val itemBinding: ItemFeedDialogDramaBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val coverImage: RoundedImageView = itemBinding.rivCover
        val titleView: ShapeTextView = itemBinding.tvTitle
        val lockIcon: ImageView = itemBinding.ivLock
        val selectedLayout: ShapeFrameLayout = itemBinding.selectedLay
    }
}
