/*
 * Inflates the popup dialog layout, whose root is itself a ComposeView. Because of this,
 * composeView and root are the same object.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.readysetinterview.my.R

/** View binding of popup_dialog_compose.xml, whose root is the ComposeView. */
class PopupDialogComposeBinding private constructor(val root: ComposeView) {
    val composeView: ComposeView = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PopupDialogComposeBinding {
            // The cast throws ClassCastException if the layout's root is not a ComposeView. The
            // view is added to parent only when attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.popup_dialog_compose, parent, false) as ComposeView
            if (attachToParent) parent?.addView(root)
            return PopupDialogComposeBinding(root)
        }
    }
}
