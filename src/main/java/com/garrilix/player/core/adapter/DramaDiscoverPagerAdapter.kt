/*
 * Shows one page per discover item in the list it holds, setting the drama title and loading the
 * cover into the page's TikTokView. Taps on the title and long presses on the cover go to one
 * ItemListener, and each holder sits in its item view's tag with its bound position.
 */
package com.garrilix.player.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.player.R
import com.garrilix.player.widget.ControlProgressView
import com.garrilix.player.widget.ControlTextView
import com.garrilix.player.widget.TikTokView
import unnamed.ImageLoader

/** The discover pages: a cover, the drama's title (a tap opens it) and the progress. */
class DramaDiscoverPagerAdapter(private val videos: ArrayList<DramaFindBean>) :
    RecyclerView.Adapter<DramaDiscoverPagerAdapter.ViewHolder>() {
    private var itemListener: ItemListener? = null

    fun setItemListener(listener: ItemListener) {
        itemListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_drama_discover_pager, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = videos[position]
        holder.position = position
        holder.titleView.text = video.drama_name
        // The listener field is read at tap time, so one set after binding still applies; with
        // none set, the tap does nothing.
        holder.titleView.setOnClickListener { itemListener?.onItemClick(video) }
        // Returning true consumes the long press even with no listener, so the cover does not also
        // get a click when the press ends.
        holder.centerView.setOnLongClickListener { itemListener?.onItemLongClick(video); true }
        // A missing cover address becomes an empty string.
        ImageLoader.load(holder.itemView.context, video.coverImgUrl ?: "", holder.centerView.coverView)
    }

    override fun getItemCount() = videos.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        var position = 0
        val container: FrameLayout = itemView.findViewById(R.id.container)
        val titleView: ControlTextView = itemView.findViewById(R.id.titleView)
        val bottomView: ControlProgressView = itemView.findViewById(R.id.bottomView)
        val centerView: TikTokView = itemView.findViewById(R.id.centerView)

        init {
            itemView.tag = this
        }
    }

    interface ItemListener {
        fun onItemClick(item: DramaFindBean?)

        fun onItemLongClick(item: DramaFindBean?)
    }
}
