package com.ixdezo.tv.compose

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** Focus targets of the second button: the back, the main and the second button itself. */
class FocusPropertiesForThreeWay(
    private val backButtonFocusRequester: FocusRequester,
    private val mainButtonFocusRequester: FocusRequester,
    private val secondButtonFocusRequester: FocusRequester
) : (FocusProperties) -> Unit {

    /**
     * Same directions as the main button's properties. Here up goes to the main button, and down
     * and right take the second button's own requester, so two targets point back at this button.
     */
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.left = backButtonFocusRequester
        focusProperties.up = mainButtonFocusRequester
        focusProperties.down = secondButtonFocusRequester
        focusProperties.right = secondButtonFocusRequester
    }
}
