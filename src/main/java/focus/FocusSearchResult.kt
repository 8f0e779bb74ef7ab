/*
 * Answer of an outside focus search: Found carries a view, PassThrough defers.
 */
package focus

import android.view.View

/** An outside listener's answer to a focus search: a view to take focus, or pass on to the default search. */
sealed class FocusSearchResult {
    class Found(val view: View) : FocusSearchResult()
    object PassThrough : FocusSearchResult()
}
