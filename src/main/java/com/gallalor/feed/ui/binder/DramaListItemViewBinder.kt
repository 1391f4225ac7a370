/*
 * Shows a group of dramas as a nested three-column vertical grid inside one outer list row. Each
 * holder creates and keeps its own DramaListItemAdapter. On bind, that adapter's list is replaced,
 * and a tapped grid cell passes its drama to the shared callback.
 */
package com.gallalor.feed.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.databinding.ItemDramaListLayoutBinding
import com.gallalor.feed.ui.adapter.DramaListItemAdapter
import me.drakeet.multitype.ItemViewBinder
import unnamed.Callback2

class DramaListItemViewBinder(private val clickAction: Callback2<DramaBean, Unit?>) :
    ItemViewBinder<HomeListDramaListBean, DramaListItemViewBinder.ViewHolder>() {
    class ViewHolder(
        private val clickAction: Callback2<DramaBean, Unit?>,
        private val itemBinding: ItemDramaListLayoutBinding
    )
        : RecyclerView.ViewHolder(itemBinding.root) {

        val adapter: DramaListItemAdapter = DramaListItemAdapter()
        /**
         * Inside apply, a bare `adapter` would mean the RecyclerView's own property, so the
         * holder's adapter is named through this@ViewHolder.
         */
        init {
            itemBinding.recyclerView.apply {
                layoutManager = GridLayoutManager(context, 3).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
                adapter = this@ViewHolder.adapter
            }
            // The lambda's `adapter` parameter shadows the field, and the position indexes the
            // nested adapter's data.
            adapter.setOnItemClickListener { adapter, view, position ->
                clickAction((this@ViewHolder.adapter).data[position])
            }
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, item: HomeListDramaListBean) {

        // The whole grid content is replaced on each bind; a null list is passed to setList as
        // null.
        holder.adapter.setList(item.list?.toMutableList())
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemDramaListLayoutBinding.inflate(inflater, parent, false)

        return ViewHolder(clickAction, binding)
    }
}
