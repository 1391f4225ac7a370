// Stand-in for StateLayout (com.drake.statelayout, JitPack only): shows either its content children or the
// StateConfig layout of one state; showLoading runs the onRefresh block, and tapping the empty or error
// view loads again.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var refresh: (StateLayout.() -> Unit)? = null
    private val stateViews = HashMap<Int, View>()

    fun onRefresh(block: StateLayout.() -> Unit) = apply { refresh = block }

    fun showLoading() {
        show(StateConfig.loadingLayout)
        refresh?.invoke(this)
    }

    fun showContent() = show(View.NO_ID)

    fun showError() = show(StateConfig.errorLayout)

    fun showEmpty() = show(StateConfig.emptyLayout)

    private fun show(layout: Int) {
        val shown = if (layout == View.NO_ID) null else stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also {
                if (layout != StateConfig.loadingLayout) it.setOnClickListener { showLoading() }
                addView(it)
            }
        }
        children.forEach { it.isVisible = if (shown == null) it !in stateViews.values else it === shown }
    }
}
