/*
 * Wires one grid item view to the screen's callbacks for click, long click and gaining focus. The
 * callbacks are vars that default to no-ops and are read when each event fires, so setting them
 * after bind still takes effect.
 */
package delegate

import android.view.View
import actions.ItemClickAction
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import javax.inject.Inject

/** Hands a grid item's clicks and focus to the screen that shows the grid. */
class WidgetDelegate @Inject constructor() {
    var onClick: (WidgetPreview, ItemClickAction) -> Unit = { _, _ -> }
    var onSelected: (WidgetPreview) -> Unit = {}

    fun bind(view: View, preview: WidgetPreview) {
        view.setOnClickListener { onClick(preview, ItemClickAction.CLICK) }
        // Returning true consumes the long click, so no plain click follows it.
        view.setOnLongClickListener { onClick(preview, ItemClickAction.LONG_CLICK); true }
        // Only gaining focus is reported; losing focus calls nothing.
        view.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onSelected(preview) }
    }
}
