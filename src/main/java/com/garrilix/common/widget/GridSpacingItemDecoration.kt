package com.garrilix.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of [spanCount] columns: [hSpace] px between columns and [vSpace] px between
 * rows, and as much around the grid when [includeEdge].
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val hSpace: Int,
    private val vSpace: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = hSpace - column * hSpace / spanCount
            outRect.right = (column + 1) * hSpace / spanCount
            if (position < spanCount) outRect.top = vSpace
            outRect.bottom = vSpace
        } else {
            outRect.left = column * hSpace / spanCount
            outRect.right = hSpace - (column + 1) * hSpace / spanCount
            if (position >= spanCount) outRect.top = vSpace
        }
    }
}
