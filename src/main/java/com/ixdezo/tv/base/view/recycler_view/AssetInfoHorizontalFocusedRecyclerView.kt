/*
 * Keeps a fast-scroll horizontal row's focus on item roots by forwarding child focus only for
 * views whose id matches itemViewRootId, which init sets to R.id.root. When the view found for a
 * position is already focused, its holder's item view is used instead. The row has no scroll
 * controller and refuses upward focus moves.
 */
package com.ixdezo.tv.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ixdezo.tv.R
import extensions.toAdapterPosition
import tv.oneplusone.core.ui.tv.recycler.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import tv.oneplusone.core.ui.tv.recycler.new_recycler.scroll.ScrollController

class AssetInfoHorizontalFocusedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FastScrollHorizontalRecyclerView(context, attrs, defStyleAttr) {

    /**
     * The getter always returns null and the setter discards its value, so the base class never
     * sees a controller.
     */
    override var scrollController: ScrollController?
        get() = null
        set(value) {}

    override fun requestChildFocusOfRoot(foundByParent: View, position: Int) {
        if (foundByParent.id == itemViewRootId) {
            super.requestChildFocusOfRoot(foundByParent, position)
        }
    }

    // An already focused view is replaced by the item view of the holder at the given position
    override fun findFocusableChildAt(position: Int, foundByParent: View): View? {
        return if (foundByParent.isFocused) {
            val vh = findViewHolderForAdapterPosition(position.toAdapterPosition())
            vh?.itemView
        } else {
            foundByParent
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        return when (direction) {
            // An up press returns null, so focus cannot leave the row upward through this search.
            FOCUS_UP -> null
            else -> super.focusSearch(focused, direction)
        }
    }

    /**
     * This is the id that requestChildFocusOfRoot compares against before it forwards to super.
     */
    init {
        itemViewRootId = R.id.root
    }
}
