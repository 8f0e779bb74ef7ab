/*
 * Drives RowsFragmentViewModel directly. Item selections are fed in, the events it posts to
 * eventChannel are collected by a forever observer, and DPAD key events are checked against the
 * selected position. The first selection finishes loading and posts FragmentLoaded ahead of its
 * selection callback. A left press is consumed, opening the full-screen menu, only when the
 * selected item sits at index 0 of a ListRow.
 */
package com.ixdezo.tv.base.fragment

import android.os.Looper
import android.view.KeyEvent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import auth.AuthInMemoryStorage
import com.ixdezo.tv.base.fragment.rows.RowsFragmentViewModel
import com.ixdezo.tv.ui.live.actions.ViewActionEvent
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.ixdezo.tv.util.manager.loader.LoaderManager
import com.ixdezo.tv.util.manager.loader.LoaderState
import item.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RowsFragmentViewModelTest {

    private val loader = LoaderManager()
    private val vm = AuthInMemoryStorage().let { auth ->
        RowsFragmentViewModel(loader, UserTypeProvider(auth), auth, UserTypeResourcesProvider(), MenuInteractor(), MenuNavigationController())
    }
    private val events = mutableListOf<Any>()

    init {
        // observeForever needs no lifecycle, so every posted event lands in events, in order, for
        // the whole test.
        vm.eventChannel.observeForever { events += it }
    }

    /** Lets the IO work finish and the main looper run what it hands back. */
    private fun settle(until: () -> Boolean) {
        // Runs up to 200 rounds of idle plus a 10 ms sleep, about two seconds, and returns as soon
        // as the condition holds. It never fails by itself; the following assertions do.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun left() = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)

    @Test
    fun firstSelectionFinishesLoadingThenSelectionsAreReportedAndLeftAtTheStartOpensTheMenu() {
        val first = object : ContentItem {}
        val second = object : ContentItem {}
        val row = ListRow(HeaderItem("row"), ArrayObjectAdapter().apply { add(first); add(second) })

        // Selecting the second item first puts the position at 1, so the left press afterwards is
        // not consumed and returns false.
        vm.onItemViewSelectedEvent(second, row)
        settle { events.size == 2 }
        assertEquals(LoaderState.FinishLoading, loader.state.value)
        assertEquals(listOf(ViewActionEvent.FragmentLoaded, ViewActionEvent.ItemViewSelectedCallback(second, row)), events)
        assertFalse(vm.onVerticalGridKeyEvent(left(), null))

        vm.onItemViewSelectedEvent(first, row)
        settle { events.size == 3 }
        assertEquals(ViewActionEvent.ItemViewSelectedCallback(first, row), events.last())
        // At index 0 the left press is consumed: it returns true and posts ShowFullScreenMenu.
        assertTrue(vm.onVerticalGridKeyEvent(left(), null))
        settle { events.size == 4 }
        assertEquals(ViewActionEvent.ShowFullScreenMenu, events.last())
        // Right is not consumed even at index 0.
        assertFalse(vm.onVerticalGridKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT), null))

        // A row that is no ListRow is reported too, and clears the position instead of crashing.
        vm.onItemViewSelectedEvent(first, "header")
        settle { events.size == 5 }
        assertEquals(ViewActionEvent.ItemViewSelectedCallback(first, "header"), events.last())
        // With the position cleared, left is not consumed even though the same first item is
        // selected.
        assertFalse(vm.onVerticalGridKeyEvent(left(), null))
    }
}
