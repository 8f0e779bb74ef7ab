/*
 * A RecyclerView that installs an AppGridLayoutManager when it is constructed, along with an item
 * decoration that spaces items from two public fields. Subclasses call applyBaseAttributes to load
 * both spacings from the leanback grid attributes. The decoration reads the fields each time
 * offsets are computed, so a change shows on the next layout pass.
 */
package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.readysetinterview.my.R

/** The app's own grid view: a RecyclerView laid out by an [AppGridLayoutManager]. */
open class TvGridView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The manager is created here and kept in a val, so callers reach its column methods without
     * casting layoutManager.
     */
    val gridLayoutManager = AppGridLayoutManager(context)

    /** Space between items across and along the grid, from the leanback spacing attributes. */
    var horizontalSpacing = 0
    var verticalSpacing = 0

    init {
        layoutManager = gridLayoutManager
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Offsets go only on the right and bottom edges, so items in the last column and
                // row get trailing space too.
                outRect.set(0, 0, horizontalSpacing, verticalSpacing)
            }
        })
    }

    /** Reads the base grid attributes: item spacing. */
    protected fun applyBaseAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.lbBaseGridView)
        horizontalSpacing = array.getDimensionPixelSize(R.styleable.lbBaseGridView_horizontalMargin, 0)
        verticalSpacing = array.getDimensionPixelSize(R.styleable.lbBaseGridView_verticalMargin, 0)
        // Recycling returns the TypedArray to the system pool, so it must not be read after this
        // line.
        array.recycle()
    }
}
