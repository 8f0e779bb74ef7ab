/*
 * Keeps one focus position per row id in memory for the holder's lifetime.
 */
package focus

import javax.inject.Inject

/** Remembers the focused position of each grid row, by row id. */
class GridAdapterFocusPositionHolder @Inject constructor() {
    private val positions = mutableMapOf<String, Int>()

    /**
     * A row never set reads as position 0.
     */
    fun get(rowId: String): Int = positions[rowId] ?: 0

    fun set(rowId: String, position: Int) {
        positions[rowId] = position
    }
}
