/*
 * Wraps an already inflated player controls view and its play/pause icon.
 */
package databinding

import android.view.View
import android.widget.ImageView
import com.ixdezo.tv.R

/** The views of layout player_controls. */
class PlayerControlsBinding private constructor(val root: View, val playPauseIcon: ImageView) {
    companion object {
        /**
         * requireNotNull throws IllegalArgumentException when the view has no play_pause_icon.
         */
        fun bind(view: View) = PlayerControlsBinding(view, requireNotNull(view.findViewById<ImageView>(R.id.play_pause_icon)))
    }
}
