/*
 * Focus control for grids, a no-op implementation for before a grid exists, and a reset helper.
 */
package gridfocus

import com.ixdezo.tv.ui.main.grid.model.GridState

/** Moves a grid's focus: the position within a row, and the focused row. */
interface GridCallback {
    fun setFocusPosition(row: Int, position: Int)

    fun setFocusedRow(row: Int)

    /** Before a grid is shown: focus goes nowhere. */
    object None : GridCallback {
        override fun setFocusPosition(row: Int, position: Int) {}

        override fun setFocusedRow(row: Int) {}
    }
}

/** Puts the focus of every row of [gridState] back on its first item. */
fun resetFocusPositions(gridCallback: GridCallback, gridState: GridState) {
    // Calls setFocusPosition(row, 0) for each index of gridState.items; three items reset rows 0,
    // 1 and 2. The focused row is left unchanged.
    gridState.items.indices.forEach { gridCallback.setFocusPosition(it, 0) }
}
