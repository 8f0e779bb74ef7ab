/*
 * Extends a TV grid so that an optional listener can supply a new focus target when the normal
 * focus search would keep focus on the same view or move it outside the grid. focusSearch runs the
 * parent search first. It then checks the result against the grid's whole descendant tree with a
 * recursive walk, and only then asks the listener. A missing listener or a NoResult answer leaves
 * the parent's result in place.
 */
package com.ixdezo.tv.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.ixdezo.tv.leanback.widget.AbstractTvGridView

open class AppBrowseHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractTvGridView(context, attrs, defStyleAttr) {

    var focusSearchListener: FocusSearchListener? = null
    private var needsRefocus: Boolean = false

    private fun scheduleRefocus() {
        if (needsRefocus) {
            post { requestFocus() }
        }
    }

    /**
     * Walks depth-first over every descendant, not only direct children, so a view nested inside
     * an item layout still counts as inside the grid.
     */
    private fun containsView(group: ViewGroup, view: View): Boolean {
        group.children.forEach { child ->
            if (child == view) {
                return true
            }
            if (child is ViewGroup && containsView(child, view)) {
                return true
            }
        }
        return false
    }

    /**
     * A null search result counts as outside the grid, which sends the search on to the listener.
     */
    private fun isChildView(view: View?): Boolean {
        return view?.let {
            containsView(this, it)
        } ?: false
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        var result = super.focusSearch(focused, direction)
        // Ask the listener when focus would stay put or leave this grid.
        if (result == focused || !isChildView(result)) {
            val res = focusSearchListener?.focusSearch(focused, direction)
            if (res is FocusSearchResult.Found) {
                result = res.view
            }
            scheduleRefocus()
        }
        return result
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        scheduleRefocus()
    }

    sealed class FocusSearchResult {
        object NoResult : FocusSearchResult()
        class Found(val view: View) : FocusSearchResult()
    }

    interface FocusSearchListener {
        fun focusSearch(focused: View?, direction: Int): FocusSearchResult
    }
}
