/*
 * Feeds VIP entries into a marquee view. getView creates a view for each position and onBindItem
 * attaches behaviour to it. Beans of type 1 get a countdown view, which is bound to the bean.
 * Every other bean gets an inflated layout that only receives a click handler. All taps go to the
 * onPageClick callback.
 */
package com.gallalor.feed.ui.adapter

import android.view.LayoutInflater
import android.view.View
import com.gallalor.feed.R
import com.gallalor.feed.bean.HomeListDramaVipBean
import com.gallalor.feed.ext.getFeedAppViewModel
import com.gallalor.feed.widget.HMarqueeView
import com.gallalor.feed.widget.MarqueeAdapter
import com.gallalor.feed.widget.VipCountdownView

class VipMarqueeViewAdapter(
    data: List<HomeListDramaVipBean.VipBean>,
    private val onPageClick: (HomeListDramaVipBean.VipBean) -> Unit,
) : MarqueeAdapter<HomeListDramaVipBean.VipBean>(data) {

    /**
     * Created lazily on the first getView call from the marquee's context and reused after that.
     */
    private var inflater: LayoutInflater? = null

    override fun onBindItem(
        parent: View?,
        itemView: View?,
        position: Int,
    ) {
        // Reads the bean at the same position that getView used to choose the view type.
        val bean = getData()[position]
        if (itemView is VipCountdownView) {
            // When a countdown finishes, it posts to refreshEvent. postValue allows this from
            // any thread.
            itemView.bind(bean, countdownOver = {
                getFeedAppViewModel().refreshEvent.postValue(true)
            })
            itemView.setOnClickListener {
                onPageClick(bean)
            }
        } else {
            // Inflated layouts get no bean data here, only the click handler.
            itemView?.setOnClickListener {
                onPageClick(bean)
            }
        }

    }

    override fun getView(
        parent: HMarqueeView,
        position: Int,
    ): View {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        // getOrNull means a position outside the list gets the inflated layout rather than a
        // countdown view.
        return if (getData().getOrNull(position)?.type == 1) {
            VipCountdownView(parent.context)
        } else {
            inflater!!.inflate(R.layout.item_vip_two_layout, parent, false)
        }
    }
}
