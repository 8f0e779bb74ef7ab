/*
 * Holds shared TV composables; Content draws a full-width 1 dp line in a near-white colour.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object TvComposables {
    /** The line that parts a screen's header from its content. */
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        // The caller's modifier comes first in the chain, so any padding it adds lies outside the
        // line and its background.
        Box(modifier.fillMaxWidth().height(1.dp).background(Color(0xFFFEFEFE)))
    }
}
