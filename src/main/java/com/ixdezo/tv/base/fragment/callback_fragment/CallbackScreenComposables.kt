/*
 * A public lambda wrapping the internal Content, for the callback screen.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

import androidx.compose.runtime.Composable

object CallbackScreenComposables {
    val contentLambda: @Composable () -> Unit = { CallbackScreenComposable.Content() }
}
