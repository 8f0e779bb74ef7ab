/*
 * Drives the auth navigation emitters through the real MainActivity, whose listeners turn each
 * direction into calls on an AuthNavigator. A recording fragment stands in for that navigator and
 * is added before every test. send() launches an emitter on the activity's lifecycle scope and
 * idles the main looper, then returns a copy of the calls made meanwhile. Other tests read the
 * holder's retry dialog store, the latest toast and the menu data store.
 */
package com.ixdezo.tv.navigation

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.tv.MainActivity
import com.ixdezo.tv.R
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.navigation.auth.NavigateToDestinationEmitter
import com.ixdezo.tv.navigation.auth.RightSideDialogEmitter
import com.ixdezo.tv.navigation.auth.SuccessLoginAction
import com.ixdezo.tv.navigation.auth.SuccessLoginPreviewAction
import com.ixdezo.tv.navigation.auth.TipsEmitter
import com.ixdezo.tv.navigation.auth.direction.AuthNavigationDirection as D
import com.ixdezo.tv.navigation.auth.direction.AuthRightSideDialogNavigationEvents as E
import com.ixdezo.tv.navigation.auth.direction.TipsDirection
import com.ixdezo.tv.ui.auth.login.dialog.retry.RetryDialogData
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigator.AuthNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

/**
 * Writes each AuthNavigator call as a string with its arguments, so a whole sequence compares with
 * one list.
 */
class RecordingNavigator : Fragment(), AuthNavigator {
    val calls = mutableListOf<String>()
    override fun showError() { calls += "showError" }
    override fun close() { calls += "close" }
    override fun done() { calls += "done" }
    override fun logout() { calls += "logout" }
    override fun showUserInfo(avatarUrl: String?, subscriberName: String) { calls += "showUserInfo $avatarUrl $subscriberName" }
    override fun closeScreen() { calls += "closeScreen" }
    override fun showAuthFragment() { calls += "showAuthFragment" }
    override fun cancel() { calls += "cancel" }
    override fun showMessage(stringResId: Int) { calls += "showMessage $stringResId" }
    override fun finish() { calls += "finish" }
    override fun showTips() { calls += "showTips" }
}

@RunWith(RobolectricTestRunner::class)
class AuthNavigationTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val holder: AuthNavigationHolder = activity.authNavigationHolder
    private val navigator = RecordingNavigator()

    @Before
    fun addNavigator() {
        // commitNow attaches the recorder before any test sends an event.
        activity.supportFragmentManager.beginTransaction().add(navigator, "navigator").commitNow()
    }

    /** Runs the emitter on the activity's scope and lets MainActivity's listeners handle it; returns the calls made. */
    private fun send(emit: suspend () -> Unit): List<String> {
        // The call list is cleared, so each send returns only the calls caused by its own emitter.
        navigator.calls.clear()
        activity.lifecycleScope.launch { emit() }
        // Idling runs the launched coroutine and any main-thread work it posts before the calls
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return navigator.calls.toList()
    }

    @Test
    fun eachDirectionReachesItsAuthNavigatorCall() {
        // The user set here supplies the avatar and name that ShowUserInfo passes on as
        // "showUserInfo a.png Ann".
        holder.userProvider().setUser(User("1", "Ann", "a.png", UserType.ADULT))
        val expected = mapOf(
            D.ShowError to listOf("showError"),
            D.Close to listOf("close"),
            D.Done to listOf("done"),
            D.Logout to listOf("logout"),
            D.ShowUserInfo to listOf("showUserInfo a.png Ann"),
            D.CloseScreen to listOf("closeScreen"),
            D.ShowAuthFragment to listOf("showAuthFragment"),
            D.Cancel to listOf("cancel"),
            D.ShowMessage(7) to listOf("showMessage 7"),
            D.Finish to listOf("finish"),
            D.ShowTips to listOf("showTips"),
        )
        expected.forEach { (direction, calls) ->
            assertEquals(direction.toString(), calls, send { NavigateToDestinationEmitter(holder, direction).run() })
        }
    }

    @Test
    fun rightSideDialogEventsShowTheirRetryDialog() {
        val store = holder.retryDialogStore()
        // Dismiss must make no navigator call and leave the store empty.
        assertEquals(emptyList<String>(), send { RightSideDialogEmitter(holder, E.Dismiss).run() })
        assertNull(store.retryDialog.value)
        val expected = mapOf(
            E.Confirm to RetryDialogData(R.string.auth_confirm_title, null, E.Confirm),
            E.Error to RetryDialogData(R.string.auth_error_title, null, E.Error),
            E.Warning to RetryDialogData(R.string.auth_error_title, null, E.Warning),
            E.Retry to RetryDialogData(R.string.auth_retry_title, R.string.auth_retry_text, E.Retry),
        )
        // Each event must replace the store's value with its own dialog data. Retry comes last, so
        // the final value has auth_retry_title, read as "Try again".
        expected.forEach { (event, dialog) ->
            send { RightSideDialogEmitter(holder, event).run() }
            assertEquals(dialog, store.retryDialog.value)
        }
        assertEquals("Try again", activity.getString(store.retryDialog.value!!.title))
    }

    @Test
    fun tipsShowTheirToastOverMainActivity() {
        // Each direction must show its own toast text over the activity.
        send { TipsEmitter(holder, TipsDirection.Thanks).run() }
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast())
        send { TipsEmitter(holder, TipsDirection.Error).run() }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun successLoginZapsTheMenuAndSelectsTheArea() = runBlocking {
        val menu = holder.dataStoreOwner()
        menu.setMenuItems(listOf(MenuItemPreview("home"), MenuItemPreview("kids")))
        // With "kids" as the area, a success login must select the first item, "home", instead.
        menu.setAreaId("kids")
        SuccessLoginAction(holder).run()
        assertEquals(listOf(true, false), menu.menuItems().value.map { it.isSelected })

        // The preview keeps the area selected before the zap.
        menu.setAreaId("kids")
        SuccessLoginPreviewAction(holder).run()
        assertEquals("kids", menu.value())
        // The preview leaves the area value at "kids", and only the kids item is selected.
        assertEquals(listOf(false, true), menu.menuItems().value.map { it.isSelected })
    }
}
