package com.ixdezo.tv.ui.main.grid.model

import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview

/** The rows a grid shows and how their load went. */
data class GridState(val items: List<GridBaseRowPreview>, val state: State) {
    enum class State { ZERO, ERROR, SUCCESS, CONTENT_GROUP_EMPTY, DEFAULT }
}
