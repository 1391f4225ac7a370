/*
 * Shows a HomeListDramaVipBean's entries as a flipping marquee and ties flipping to the row's
 * window attachment. onBindViewHolder hands the list to the holder's adapter and records in
 * autoFlip whether there is more than one entry. Attach then starts flipping only when autoFlip is
 * set, and detach always stops it.
 */
package com.gallalor.feed.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.R
import com.gallalor.feed.bean.HomeListDramaVipBean
import com.gallalor.feed.databinding.ItemDramaVipLayoutBinding
import com.gallalor.feed.ui.adapter.VipMarqueeViewAdapter
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.base.appContext

class DramaVipItemViewBinder(parent: Fragment,
                             val onPageClick: (HomeListDramaVipBean.VipBean) -> Unit
): ItemViewBinder<HomeListDramaVipBean, DramaVipItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: HomeListDramaVipBean) {
        holder.adapter.setData(item.list ?: emptyList())

        // A null list counts as size 0, so flipping is enabled only for two or more entries.
        holder.autoFlip = (item.list?.size ?: 0)>1
        if((item.list?.size ?: 0)>1){
            holder.binding.marqueeView.canAutoStart = true
        }else{
            // With one entry or none, the marquee is stopped here too, since a recycled holder may
            // still be flipping from its previous item.
            holder.binding.marqueeView.canAutoStart = false
            holder.binding.marqueeView.stopFlipping()
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.autoFlip){
            holder.binding.marqueeView.startFlipping()
        }

    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stopping on detach keeps an off-screen row from flipping.
        holder.binding.marqueeView.stopFlipping()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDramaVipLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding);

    }

    inner class ViewHolder(itemBinding: ItemDramaVipLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
         /**
          * Created with an empty list and filled on bind. The holder is inner so it can pass
          * onPageClick to the adapter.
          */
         val adapter :VipMarqueeViewAdapter by lazy {
            VipMarqueeViewAdapter( emptyList(),onPageClick)
        }
        val binding = itemBinding
        var autoFlip = false
        init {
            binding.marqueeView.setAdapter(adapter)
            var inAnimation = AnimationUtils.loadAnimation(appContext,  R.anim.anim_h_marquee_in)
            var outAnimation = AnimationUtils.loadAnimation(appContext,  R.anim.anim_h_marquee_out)
            // Each 2 s transition fits inside the 5 s flip interval set below.
            inAnimation.duration = 2000
            outAnimation.duration = 2000
            binding.marqueeView.inAnimation = inAnimation
            binding.marqueeView.outAnimation = outAnimation
            binding.marqueeView.flipInterval = 5000 // 设置翻页间隔时间为5秒
        }
    }
}
