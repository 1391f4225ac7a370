/*
 * Shows one page per episode of the list it is given, which it keeps rather than copies, so
 * changes to that list need a notify call. Each holder puts itself in its item view's tag and
 * records its bound position, so code holding only a page view can find the episode and its player
 * container.
 */
package com.garrilix.player.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.player.R
import com.garrilix.player.widget.ControlProgressView
import com.garrilix.player.widget.ControlTextView
import com.garrilix.player.widget.TikTokView
import unnamed.ImageLoader

/** The episode pages of DramaDetailPagerFragment: a cover, the episode title and the progress. */
class DramaDetailPagerAdapter(private val dramas: ArrayList<DramasListBean.Data>) :
    RecyclerView.Adapter<DramaDetailPagerAdapter.ViewHolder>() {
    private var itemListener: TikTokView.PlayListener? = null

    fun setItemListener(listener: TikTokView.PlayListener) {
        itemListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_drama_detail_pager, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val episode = dramas[position]
        holder.position = position
        // The listener is copied into the page at bind time, so a listener set later reaches only
        // pages bound afterwards.
        holder.controlsCover.listener = itemListener
        holder.bottomBar.text = episode.title
        // A missing cover address is passed on as an empty string.
        ImageLoader.load(holder.itemView.context, episode.coverImgUrl ?: "", holder.controlsCover.coverView)
    }

    override fun getItemCount() = dramas.size

    /** Kept in its item view's tag, where the fragment finds the page to play in. */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        var position = 0
        val playerContainer: FrameLayout = itemView.findViewById(R.id.playerContainer)
        val controlsCover: TikTokView = itemView.findViewById(R.id.controlsCover)
        val progressView: ControlProgressView = itemView.findViewById(R.id.progressView)
        val bottomBar: ControlTextView = itemView.findViewById(R.id.bottomBar)

        init {
            // Code that has only the page view, such as a pager child, reaches this holder by
            // casting the tag.
            itemView.tag = this
        }
    }
}
