/*
 * Three singleton display states with fixed toString values; PlayerContentViewModel maps each one
 * to a scale factor.
 */
package com.ixdezo.tv.ui.player_additional_content

sealed class ScreenState {
    data object Minimised : ScreenState() {
        override fun toString(): String = "ScreenStateMinimised"
    }

    data object FullScreen : ScreenState() {
        override fun toString(): String = "ScreenStateFullScreen"
    }

    data object Hidden : ScreenState() {
        override fun toString(): String = "ScreenStateHidden"
    }
}
