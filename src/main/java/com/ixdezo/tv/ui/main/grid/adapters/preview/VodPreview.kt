package com.ixdezo.tv.ui.main.grid.adapters.preview

import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview

/** A VOD item of a grid row. */
data class VodPreview(val id: String, val title: String, val groupId: String) : WidgetPreview
