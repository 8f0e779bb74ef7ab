/*
 * Small View and Int helpers for visibility, adapter positions, focus direction and scroll
 * offsets.
 */
package extensions

import android.view.View

/** Shows the view, or removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A layout position as an adapter position; negative ones are RecyclerView.NO_POSITION. */
fun Int.toAdapterPosition(): Int = if (this < 0) androidx.recyclerview.widget.RecyclerView.NO_POSITION else this

/** Whether this focus direction goes to the next line across a horizontal row (down). */
fun Int.isNextPerpendicularFocusDirection(): Boolean = this == View.FOCUS_DOWN

/** The view's top within its parent, the distance to scroll it to the top; null without a view. */
fun View?.verticalOffset(): Int? = this?.top
