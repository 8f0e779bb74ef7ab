/*
 * A GridLayoutManager that keeps its own copy of the orientation and a reversed-flow bit. It sets
 * the span count from a column count and can force each item's cross-axis size to a fixed column
 * width. Smooth scrolls go through a GridSmoothScroller that is given this manager.
 */
package com.ixdezo.tv.leanback.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** The layout manager of [TvGridView]: a grid of [setNumColumns] columns of [setColumnWidth] each. */
class AppGridLayoutManager(private val context: Context) : GridLayoutManager(context, 1) {

    /** The layout orientation and flags (bit 0x40000: reversed flow) that the smooth scroller reads. */
    @JvmField var orientation = RecyclerView.VERTICAL
    @JvmField var flags = 0
    private var columnWidth = 0

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        this.orientation = orientation
    }

    override fun setReverseLayout(reverseLayout: Boolean) {
        super.setReverseLayout(reverseLayout)
        // Only the REVERSE_FLOW bit is set or cleared, and any other bits of flags are kept. For
        // example, flags 0 with true gives 0x40000, and false then gives 0 again.
        flags = if (reverseLayout) flags or REVERSE_FLOW else flags and REVERSE_FLOW.inv()
    }

    fun setNumColumns(numColumns: Int) {
        // A column count of zero or less becomes 1, because GridLayoutManager rejects a span count
        // below 1.
        spanCount = numColumns.coerceAtLeast(1)
    }

    fun setColumnWidth(width: Int) {
        columnWidth = width
    }

    /** Every item takes the column width when one is set. */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // RecyclerView calls this with each child's layout params, and the column width is written
        // into them before the base check runs. In a vertical layout every item gets that width;
        // in a horizontal one it gets that height. A column width of 0 leaves the params as they
        // are.
        if (lp != null && columnWidth != 0) {
            if (orientation == RecyclerView.VERTICAL) lp.width = columnWidth else lp.height = columnWidth
        }
        return super.checkLayoutParams(lp)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // A new scroller is built on each call with the target position, and startSmoothScroll
        // stops any smooth scroll already running.
        startSmoothScroll(GridSmoothScroller(this).apply { targetPosition = position })
    }

    /**
     * Being inner, each instance is tied to this manager and is built on the manager's context.
     */
    open inner class BaseGridSmoothScroller : LinearSmoothScroller(context)

    companion object {
        private const val REVERSE_FLOW = 0x40000
    }
}
