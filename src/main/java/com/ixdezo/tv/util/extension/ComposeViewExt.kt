package com.ixdezo.tv.util.extension

import androidx.compose.ui.platform.ComposeView

/** Disposes the view's composition, so nothing more draws or collects in it. */
fun ComposeView.releaseComposeView() = disposeComposition()
