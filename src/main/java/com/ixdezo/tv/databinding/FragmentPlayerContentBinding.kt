/*
 * Binds the player content layout's container, grid, info text and retry button to typed fields.
 * inflate builds the view tree and hands its root to the private constructor, which looks each
 * view up by id once.
 */
package com.ixdezo.tv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.ixdezo.tv.R

/** The views of fragment_player_content, as view binding would give them. */
class FragmentPlayerContentBinding private constructor(val root: View) {
    /**
     * With !!, construction throws at once if the layout lacks any of these ids, instead of
     * failing later when the view is used.
     */
    val contentContainer: FrameLayout = root.findViewById(R.id.content_container)!!
    val contentGrid: VerticalGridView = root.findViewById(R.id.content_grid)!!
    val contentInfo: TextView = root.findViewById(R.id.content_info)!!
    val contentRetry: Button = root.findViewById(R.id.content_retry)!!

    companion object {
        /**
         * When attach is true and parent is not null, inflate returns the parent, so root is then
         * the parent and the lookups search its whole tree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentPlayerContentBinding(inflater.inflate(R.layout.fragment_player_content, parent, attach))
    }
}
