/*
 * Reports whether the soft keyboard is showing, either as a one-off check on a View or as Compose
 * State that is refreshed on every global layout.
 */
package com.ixdezo.tv.compose.util

import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.isKeyboardVisible(): Boolean {
    // Returns true when the view has no root insets, for example while it is detached.
    return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
}


@Composable
fun rememberIsKeyboardOpen(): State<Boolean> {
    val view = LocalView.current

    // Starts from the current reading. The listener then updates the value on each layout pass,
    // and the listener is removed from the same observer when the composable leaves.
    return produceState(initialValue = view.isKeyboardVisible()) {
        val viewTreeObserver = view.viewTreeObserver
        val listener = OnGlobalLayoutListener { value = view.isKeyboardVisible() }
        viewTreeObserver.addOnGlobalLayoutListener(listener)

        awaitDispose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}
