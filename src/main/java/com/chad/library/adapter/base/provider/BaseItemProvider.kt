/*
 * Defines the rendering contract for one item type: a subclass supplies getLayoutId and convert,
 * and createViewHolder wraps the inflated layout in a BaseViewHolder. Every click, long-click,
 * attach, detach and recycle hook does nothing by default, and both long-click hooks return false
 * unless overridden.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.inflate

/**
 * Base provider
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseItemProvider<T> {
    /**
     * Lateinit: reading it before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Both id lists are built on first access with no locking (LazyThreadSafetyMode.NONE), so
     * touch them from one thread only.
     */
    val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) =
        false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ) = false

    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(getLayoutId()))
    }

    /**
     * convert method
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * open convert for payload
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * layout id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
}
