package com.ixdezo.tv.ui.main.grid.adapters.items

import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview

/** One row of a grid. */
sealed class GridBaseRowPreview(open val id: String) {
    /** A row of content groups; [type] names the kind of its items. */
    data class ContentGroupRowPreview(val items: List<WidgetPreview>, val type: String, override val id: String) : GridBaseRowPreview(id)

    sealed class EmptyGridRowPreview(id: String) : GridBaseRowPreview(id) {
        data class DefaultEmptyRowPreview(override val id: String) : EmptyGridRowPreview(id)
    }
}

/** A titled list of channels of one content group. */
data class ContentGroupChannelRowPreview(val title: String, val items: List<WidgetPreview>, val groupId: String) : WidgetPreview
