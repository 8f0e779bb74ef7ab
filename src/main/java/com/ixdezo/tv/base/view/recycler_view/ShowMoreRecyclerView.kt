/*
 * A plain RecyclerView whose focus search adds two things. Each down press posts a smooth vertical
 * scroll by the found view's vertical offset. A left press that finds nothing hands focus to the
 * menu view from openMenuContract.
 */
package com.ixdezo.tv.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.verticalOffset
import menu.OpenMenuContract

class ShowMoreRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var openMenuContract: OpenMenuContract? = null

    override fun focusSearch(focused: View?, direction: Int): View? {
        val focusedFound = super.focusSearch(focused, direction)
        // The scroll is posted, so it runs after this search has returned. It also runs when
        // focusedFound is null.
        if (direction == FOCUS_DOWN) post(scrollToView(focusedFound, this@ShowMoreRecyclerView))
        return when (focusedFound) {
            null -> {
                when (direction) {
                    // Stays null if openMenuContract is unset.
                    View.FOCUS_LEFT -> openMenuContract?.menuView()
                    else -> null
                }
            }

            else -> focusedFound
        }
    }

    companion object {
        /**
         * The lambda keeps the view found at search time, not the one focused when it runs.
         */
        private fun scrollToView(view: View?, recyclerView: ShowMoreRecyclerView): () -> Unit {
            return { view.scrollVerticallyToView(recyclerView) }
        }

        private fun View?.scrollVerticallyToView(recyclerView: ShowMoreRecyclerView) {
            // smoothScrollBy is called only when verticalOffset is non-null, with 0 as the first argument.
            this.verticalOffset()?.let { recyclerView.smoothScrollBy(0, it) }
        }
    }

}
