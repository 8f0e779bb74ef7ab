/*
 * Holds the shared helpers the Compose tests use to host content and query it. composeIn places a
 * ComposeView in a resumed activity, and runFrames advances the paused main looper so
 * recompositions and focus effects land. The node helpers read the merged semantics tree, and the
 * action helpers invoke semantics actions directly instead of sending input events. textColour and
 * similar readers call runFrames first, so they see the state after any pending change.
 */
package com.ixdezo.tv.compose

import android.os.Looper
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Shows composable content in an activity under Robolectric; the first composition runs at once,
 * later frames only through [runFrames].
 */
fun composeIn(content: @Composable () -> Unit): ComposeView {
    // setup() takes the activity to resumed, so the view is attached and composes as soon as
    // content is set.
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    return ComposeView(activity).also {
        activity.setContentView(it)
        it.setContent(content)
    }
}

/** Applies state changes and runs the frames they schedule (never with an infinite animation). */
fun runFrames() {
    // Snapshot writes made outside composition reach the recomposer only after apply notifications
    // are sent. The looper then advances its clock by 100 ms and runs the frames due within that
    // window.
    Snapshot.sendApplyNotifications()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

fun ComposeView.nodes(): List<SemanticsNode> =
    (getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

/** The node showing [label] as its text or test tag. */
fun ComposeView.node(label: String): SemanticsNode = nodes().first {
    it.config.getOrNull(SemanticsProperties.TestTag) == label ||
        it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true
}

fun ComposeView.click(label: String) {
    // The action is invoked directly and no touch event is sent; the !! throws if the node has no
    // click action.
    node(label).config[SemanticsActions.OnClick].action!!.invoke()
}

/** The colour that the text showing [label] is drawn in, after the pending frames. */
fun ComposeView.textColour(label: String): Int {
    runFrames()
    val layouts = mutableListOf<TextLayoutResult>()
    // The action fills the list with the node's text layouts; the colour comes from the first
    // layout's input style, converted to an ARGB Int to compare with Context.getColor.
    node(label).config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
    return layouts.first().layoutInput.style.color.toArgb()
}
