package com.ixdezo.tv.compose

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** Focus targets of the main button: the back button and the second button. */
class FocusPropertiesForButtons(
    private val backButtonFocusRequester: FocusRequester,
    private val secondButtonFocusRequester: FocusRequester
) : (FocusProperties) -> Unit {

    /**
     * Left and up go to the back button, down and right to the second button. This button's own
     * requester is never passed.
     */
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.left = backButtonFocusRequester
        focusProperties.up = backButtonFocusRequester
        focusProperties.down = secondButtonFocusRequester
        focusProperties.right = secondButtonFocusRequester
    }
}
