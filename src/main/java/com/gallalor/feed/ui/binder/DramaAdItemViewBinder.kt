/*
 * Shows a feed ad slot inside a multi-type list. A HomeListDramaAdBean with showAd equal to 1 gets
 * its container made visible and, if the container is empty, filled through the binder's single
 * FeedAdPresenter. Any other showAd value hides the container.
 */
package com.gallalor.feed.ui.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.bean.HomeListDramaAdBean
import com.gallalor.feed.databinding.ItemDramaAdLayoutBinding
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class DramaAdItemViewBinder(private val activity: Activity) :
    ItemViewBinder<HomeListDramaAdBean, DramaAdItemViewBinder.ViewHolder>() {

    /**
     * One presenter serves every ad row this binder binds, so the scene is set again before each
     * request.
     */
    private val adPresenter = FeedAdPresenter(activity)
    class ViewHolder(val itemBinding: ItemDramaAdLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDramaAdLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeListDramaAdBean) {
        if (item.showAd == 1){
            holder.itemBinding.adContainer.visible()
            // An ad is requested only when the container has no children. Rebinding a holder that
            // already holds an ad view keeps that view instead of loading another.
            if (holder.itemBinding.adContainer.childCount<=0){
                adPresenter.setAdScene(1,"推荐页面信息流广告")
                adPresenter.showAd(holder.itemBinding.adContainer,activity)
            }

        } else {
            holder.itemBinding.adContainer.gone()
        }
    }
}
