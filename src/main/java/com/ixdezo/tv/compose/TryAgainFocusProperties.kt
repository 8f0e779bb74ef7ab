/*
 * Points all four directional focus moves at a single FocusRequester, so each arrow key sends
 * focus to whatever holds that requester. invoke delegates, so an instance can serve as a
 * focus-properties block.
 */
package com.ixdezo.tv.compose

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// Keeps D-pad focus on the retry button.
internal class TryAgainFocusProperties(private val requester: FocusRequester) : (FocusProperties) -> Unit {
    fun applyFocusProperties(properties: FocusProperties) {
        properties.up = requester
        properties.down = requester
        properties.left = requester
        properties.right = requester
    }

    override fun invoke(properties: FocusProperties) {
        applyFocusProperties(properties)
    }
}
