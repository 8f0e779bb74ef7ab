/*
 * Decides where focus goes in a horizontal seasons row. An outside focus-search listener is asked
 * first. Its answer then picks a found view, the view that already has focus, null, or the default
 * search result. The row always accepts focus and reports every position with a false, null state.
 */
package com.ixdezo.tv.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import extensions.isNextPerpendicularFocusDirection
import focus.FocusSearchResult
import tv.oneplusone.core.ui.tv.recycler.new_recycler.recyclers.FastScrollHorizontalRecyclerView

class SeasonsHorizontalFocusedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FastScrollHorizontalRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Accepts focus for any focused view and any direction.
     */
    override fun canTakeFocus(focused: View?, direction: Int): Boolean {
        return true
    }

    override fun resolveFocusSearch(focused: View?, direction: Int, defaultFocusSearch: View?): View? {
        // Only the position half of the pair is used; it falls back to 0 when there is no
        // listener.
        val (_, focusedPosition) = focusablePositionChangedListener?.currentFocusState() ?: 0 to 0
        return when (val result = outsideFocusSearchListener?.focusSearch(focused, direction)) {
            is FocusSearchResult.Found -> {
                // The listener's own view wins over the default search.
                result.view
            }

            FocusSearchResult.PassThrough -> {
                when {
                    // In the perpendicular direction, focus at position 3 looks up the holder at 4; if that
                    // yields null, the search ends with null.
                    direction.isNextPerpendicularFocusDirection() -> {
                        val nextPosition = focusedPosition + 1
                        val holder = findViewHolderForAdapterPosition(nextPosition)
                        if (holder == null) return null
                    }
                }
                when (direction) {
                    // A left press keeps focus on the current view.
                    View.FOCUS_LEFT -> focused
                    else -> defaultFocusSearch
                }
            }

            // With no outside listener, a perpendicular press yields null and every other
            // direction uses the default result.
            null -> when {
                direction.isNextPerpendicularFocusDirection() -> null
                else -> defaultFocusSearch
            }
        }
    }

    /**
     * Every position gets the same answer, whatever its index.
     */
    override fun getPositionState(position: Int): Pair<Boolean, Int?> {
        return false to null
    }
}
