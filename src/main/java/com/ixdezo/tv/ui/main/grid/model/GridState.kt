/*
 * Pairs a grid's rows with a load state. The extra copy takes its rows by name, so a call with
 * rows = ... picks it over the data-class copy.
 */
package com.ixdezo.tv.ui.main.grid.model

import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview

/** The rows a grid shows and how their load went. */
data class GridState(val items: List<GridBaseRowPreview>, val state: State) {
    enum class State { ZERO, ERROR, SUCCESS, CONTENT_GROUP_EMPTY, DEFAULT }

    /** A copy with [rows] as its items: the VOD panel's name for them (called with named arguments). */
    fun copy(state: State = this.state, rows: List<GridBaseRowPreview>) = GridState(rows, state)
}
