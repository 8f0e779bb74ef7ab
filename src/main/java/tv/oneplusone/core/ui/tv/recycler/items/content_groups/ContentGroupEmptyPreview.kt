package tv.oneplusone.core.ui.tv.recycler.items.content_groups

import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview

/** The blank cell that closes a content group row. */
object ContentGroupEmptyPreview : WidgetPreview
