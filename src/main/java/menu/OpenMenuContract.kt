/*
 * Lets a screen hand over the side menu's view for focus moves.
 */
package menu

import android.view.View

/** Gives the menu view that focus moves to when it leaves a screen's left edge. */
interface OpenMenuContract {
    fun menuView(): View?
}
