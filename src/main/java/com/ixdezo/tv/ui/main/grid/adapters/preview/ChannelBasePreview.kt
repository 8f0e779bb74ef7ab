/*
 * Sealed, so a when over channel items is exhaustive; ChannelPreview is its only case.
 */
package com.ixdezo.tv.ui.main.grid.adapters.preview

import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview

/** The channel items of a grid. */
sealed class ChannelBasePreview : WidgetPreview {
    data class ChannelPreview(val id: String, val title: String, val logoUrl: String?, val groupId: String) : ChannelBasePreview()
}
