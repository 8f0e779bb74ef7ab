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
     * Same setter order as the main button's properties. Here the second pair gets the main
     * requester and the second button's own requester, so two targets point back at this button.
     */
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.k(backButtonFocusRequester)
        focusProperties.o(mainButtonFocusRequester)
        focusProperties.p(secondButtonFocusRequester)
        focusProperties.n(secondButtonFocusRequester)
    }
}
