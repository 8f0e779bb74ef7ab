/*
 * Gives a leanback HorizontalGridView a fallback for focus moves. When the parent search returns
 * the focused view itself or a view outside this grid, the optional listener is asked, and only a
 * Found answer replaces the result.
 */
package com.ixdezo.tv.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import viewutils.ViewUtils

class BrowseHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalGridView(context, attrs, defStyleAttr) {

    var focusSearchListener: FocusSearchListener? = null

    /**
     * A null target is treated as outside the grid and goes to the listener; the check for
     * descendants is left to ViewUtils.containsView.
     */
    private fun isChildView(view: View?): Boolean {
        return view?.let {
            ViewUtils.containsView(this, it)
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
        }
        return result
    }

    sealed class FocusSearchResult {
        object NoResult : FocusSearchResult()
        class Found(val view: View) : FocusSearchResult()
    }

    interface FocusSearchListener {
        fun focusSearch(focused: View?, direction: Int): FocusSearchResult
    }
}
