package com.ixdezo.tv.compose

import com.readysetinterview.my.R
import errors.RetryErrorData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryErrorScreenTest {

    @Test
    fun showsTheTextsAndRetriesOnClick() {
        var retries = 0
        val data = RetryErrorData(R.string.product_card_awaiting, R.string.call_center_label, R.string.done_label)
        val view = composeIn { RetryErrorScreen(onRetryClick = { retries++ }, data = data) }

        view.node("Awaiting payment")
        view.node("Call centre:")
        view.click("TryAgain")
        assertEquals(1, retries)
    }
}
