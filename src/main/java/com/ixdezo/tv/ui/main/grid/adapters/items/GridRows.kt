/*
 * Models grid rows and the row-like items placed in them. A row is either a content group row with
 * items or an empty row, and previews gives any row's items, empty for an empty row, checked again
 * on every read. By default the season and episode rows hold copy-on-write lists, which can be
 * changed in place while another thread iterates them without a ConcurrentModificationException.
 */
package com.ixdezo.tv.ui.main.grid.adapters.items

import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import java.util.concurrent.CopyOnWriteArrayList

/** One row of a grid. */
sealed class GridBaseRowPreview(open val id: String) {
    /** What the row holds: a content group row's items, nothing for an empty row. */
    val previews: List<WidgetPreview> get() = (this as? ContentGroupRowPreview)?.items.orEmpty()

    /** A row of content groups; [type] names the kind of its items. */
    data class ContentGroupRowPreview(val items: List<WidgetPreview>, val type: String, override val id: String) : GridBaseRowPreview(id)

    /**
     * Because the class is sealed, new kinds of empty row must be declared inside it, and each
     * kind must pass its id up to the base.
     */
    sealed class EmptyGridRowPreview(id: String) : GridBaseRowPreview(id) {
        data class DefaultEmptyRowPreview(override val id: String) : EmptyGridRowPreview(id)
    }
}

/** A titled list of channels of one content group. */
data class ContentGroupChannelRowPreview(val title: String, val items: List<WidgetPreview>, val groupId: String) : WidgetPreview

/** A titled list of VODs of one content group. */
data class ContentGroupVodRowPreview(val title: String, val items: List<WidgetPreview>, val groupId: String) : WidgetPreview

/** A show's seasons; the list is updated in place as the season switches. */
class SeasonRowPreview(val previews: MutableList<WidgetPreview> = CopyOnWriteArrayList()) : WidgetPreview

/** The episodes of the season shown; the list is updated in place as episodes load. */
class EpisodeRowPreview(val previews: MutableList<WidgetPreview> = CopyOnWriteArrayList()) : WidgetPreview
