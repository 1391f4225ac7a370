/*
 * Holds a replaceable list of items for a marquee view and tells one registered listener when that
 * list changes. Subclasses supply item views through getView and onBindItem. setData swaps the
 * list and then calls notifyDataChanged, which does nothing until a listener has been set.
 */
package com.gallalor.feed.widget

import android.view.View

/**
 * 数据适配器
 */
abstract class MarqueeAdapter<T>(data: List<T>) {
    private var data: List<T> = data
    private var dataChangedListener: DataChangedListener? = null

    open fun setOnDataChangedListener(onDataChangedListener: DataChangedListener) {
        this.dataChangedListener = onDataChangedListener
    }

    abstract fun onBindItem(holder: View?, view: View?, position: Int)

    /**
     * parent： 布局依赖的父布局
     * position：列表中的某项，当前展示的真实位置
     */
    abstract fun getView(parent: HMarqueeView, position: Int): View?

    protected fun getData(): List<T> {
        return this.data
    }

    open fun notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener!!.onChanged()
        }
    }


    /**
     * Reads the size of the current list, so it reflects the latest setData at once.
     */
    open val itemCount: Int
        get() = data.size

    open fun setData(data: List<T>) {
        this.data = data
        notifyDataChanged()
    }

    interface DataChangedListener {
        fun onChanged()
    }
}
