package com.ixdezo.tv.compose

import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.oneplusone.core.ui.tv.recycler.button.ProgressButtonState

@RunWith(RobolectricTestRunner::class)
class ButtonsTest {

    @Test
    fun progressButtonPassesClicksOnlyWhenIdleAndShowsItsIndicatorOnlyWhileLoading() {
        for (state in ProgressButtonState.values()) {
            var clicks = 0
            val view = composeIn { FlatButtonWithProgress(text = "Pay", onBtnClick = { clicks++ }, state = state) }
            view.click("Pay")
            val loading = state == ProgressButtonState.LOADING
            assertEquals(if (loading) 0 else 1, clicks)
            assertEquals(loading, view.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
        }
    }
}
