/*
 * Tests the default onNavigationEvent of AnalyticsNavigationEventListener with a real info store
 * and a logger that records events in a list. A navigation info model is turned into a screen
 * event, sent, and kept in the store with its group id. A prebuilt screen event is passed through
 * to the logger unchanged.
 */
package com.ixdezo.tv.analytics

import com.ixdezo.tv.analytics.firebase.listener.AnalyticsNavigationEventListener
import com.ixdezo.tv.analytics.firebase.listener.AnalyticsNavigationInfoStore
import com.ixdezo.tv.analytics.model.AnalyticsNavigationInfoModel
import com.ixdezo.tv.analytics.model.AnalyticsNavigationInfoModel.NavigationType
import com.ixdezo.tv.analytics.model.ScreenNavigationEventModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsNavigationTest {
    private val sent = mutableListOf<ScreenNavigationEventModel>()
    private val listener = object : AnalyticsNavigationEventListener {
        override val navigationInfoStore = AnalyticsNavigationInfoStore()
        // Appends to sent, so the test can read back exactly what was logged and in what order.
        override val eventLogger = object : AnalyticsNavigationEventListener.EventLogger {
            override suspend fun logScreenNavigationEvent(event: ScreenNavigationEventModel) {
                sent += event
            }
        }
    }

    @Test
    fun aNavigationEventIsBuiltKeptAndSent() = runBlocking {
        val first = AnalyticsNavigationInfoModel(NavigationType.GRID, "home", "Films", "film-1", "group-1")
        listener.onNavigationEvent(first)
        // The built event keeps the page, location and target ids, turns GRID into "grid" and
        // leaves out the group id.
        assertEquals(ScreenNavigationEventModel("home", "grid", "Films", "film-1"), sent.single())
        assertEquals(AnalyticsNavigationInfoStore.State(first, "group-1"), listener.navigationInfoStore.state)

        // Another item of the kept group is sent but not kept; a prebuilt event is only sent.
        listener.onNavigationEvent(first.copy(navigationType = NavigationType.MENU, goToPageId = "film-2"))
        val prebuilt = ScreenNavigationEventModel("a", "b", "c", "d")
        listener.onNavigationEvent(prebuilt)
        // Three sends, in call order, with the menu item's type lower-cased like the grid one.
        assertEquals(listOf("grid", "menu", "b"), sent.map { it.typeLocation })
        assertEquals(first, listener.navigationInfoStore.state.navigationInfo)
    }
}
