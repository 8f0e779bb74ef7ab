/*
 * Tests containment by walking each child and descending into nested groups depth first, stopping
 * at the first match.
 */
package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewUtils {
    /** Whether [view] is a descendant of [group], at any depth. */
    @JvmStatic
    fun containsView(group: ViewGroup, view: View): Boolean =
        group.children.any { it == view || (it is ViewGroup && containsView(it, view)) }
}
