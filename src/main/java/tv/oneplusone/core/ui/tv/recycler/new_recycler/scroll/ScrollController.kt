/*
 * Scrolls a row to a position; subclasses may change how.
 */
package tv.oneplusone.core.ui.tv.recycler.new_recycler.scroll

import androidx.recyclerview.widget.RecyclerView

/** Moves a row to its focused item. */
open class ScrollController {
    open fun scrollTo(recyclerView: RecyclerView, position: Int) {
        // Jumps straight to the item, with no smooth scrolling.
        recyclerView.scrollToPosition(position)
    }
}
