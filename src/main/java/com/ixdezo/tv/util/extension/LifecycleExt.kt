/*
 * Lifecycle helpers for flows and Compose views.
 */
package com.ixdezo.tv.util.extension

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects the flow while the owner is at least STARTED. */
suspend fun <T> collectWithLifecycle(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    // flowWithLifecycle defaults to STARTED: collection stops below it and starts over when the
    // owner is started again, so a cold flow is re-collected from its beginning.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle).collect { collector(it) }
}

/** Disposes the composition of the compose views at the top of the activity's content. */
fun Activity.disposeComposeView() {
    // Only direct children of the content view are checked; compose views nested deeper keep their
    // composition.
    findViewById<ViewGroup>(android.R.id.content)?.children
        ?.filterIsInstance<AbstractComposeView>()
        ?.forEach { it.disposeComposition() }
}
