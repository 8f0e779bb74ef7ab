/*
 * Checks the home back-press handler and the router default shims. The handler reads and writes
 * this test's fields through small state objects, and it drives a recording router over a real
 * back stack in MainActivity's container. Each test pushes fragments, sets the detail and login
 * flags, presses back and then checks the router calls, the flags and the back stack count. Some
 * steps finish later, so certain tests advance the main looper before asserting.
 */
package com.ixdezo.tv.navigation

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import backpress.BackInterceptingFragment
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.MainActivity
import com.ixdezo.tv.R
import com.ixdezo.tv.analytics.firebase.PlayEventOrigin
import com.ixdezo.tv.navigation.auth.Home
import com.ixdezo.tv.navigation.auth.LoginNavigatorType
import com.ixdezo.tv.navigation.auth.Live
import com.ixdezo.tv.navigation.back_press_handler.home.HomeOnBackPressedHandler
import com.ixdezo.tv.navigation.main.GlobalRouterContract
import com.ixdezo.tv.navigation.main.GlobalRouterContractDefaults
import com.ixdezo.tv.navigation.restore.RestoreIntent
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.auth.login.utils.LoginFlowFragment
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.tv.util.manager.loader.LoaderManager
import com.ixdezo.tv.util.manager.loader.LoaderState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback.LivePlaybackData

/**
 * Writes each navigation as a string with its arguments; canPop sets what currentDetail reports.
 */
class RecordingRouter(override val fragmentManager: FragmentManager?, canPop: Boolean = true) : GlobalRouterContract {
    val calls = mutableListOf<String>()
    override val currentDetail = object : GlobalRouterContract.Detail { override fun canPop() = canPop }
    override fun navigateToDetails(data: GridAssetDetailNavigationData, view: View?) { calls += "details ${data.assetId} $view" }
    override fun navigateToLivePlayback(data: LivePlaybackData, playEventOrigin: PlayEventOrigin?, contentArea: ContentArea?) { calls += "live ${data.channelId} $playEventOrigin $contentArea" }
    override fun navigateToLogin(loginNavigatorType: LoginNavigatorType, restoreIntent: RestoreIntent?) { calls += "login $loginNavigatorType $restoreIntent" }
    override fun navigateToLoginAnonymousScreen(loginNavigatorType: LoginNavigatorType, restoreIntent: RestoreIntent?) { calls += "anonymous $loginNavigatorType $restoreIntent" }
    override fun navigateToShowMoreAssets(groupId: String, title: String, count: Int, primaryFlag: Boolean, secondaryFlag: Boolean, type: ContentGroup.Type, extraFlag: Boolean) { calls += "more $groupId $title $count $primaryFlag $secondaryFlag $type $extraFlag" }
    override fun navigateToHome() { calls += "home" }
    override fun closeAll() { calls += "closeAll" }
}

/**
 * Always intercepts back, which sends the handler down its waiting path.
 */
class InterceptingFragment : Fragment(), BackInterceptingFragment {
    override fun shouldIntercept() = true
}

/**
 * Counts handleBack calls, so a test can see that back reached the login screen.
 */
class BackLoginFragment : LoginFlowFragment() {
    var backs = 0
    override fun handleBack() { backs++ }
}

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val manager = activity.supportFragmentManager
    private var detailOpen = false
    private var detailVisible = false
    private var loginPending = false
    private val loader = LoaderManager()

    /**
     * Builds a handler wired to this test's fields. homeManager defaults to null, and the waiter
     * defaults to one that does nothing.
     */
    private fun handler(
        router: GlobalRouterContract,
        homeManager: FragmentManager? = null,
        waiter: HomeOnBackPressedHandler.BackPressWaiter = HomeOnBackPressedHandler.BackPressWaiter { },
    ) = object : HomeOnBackPressedHandler {
        override val globalRouter = router
        override val homeHost = object : HomeOnBackPressedHandler.HomeHost { override val fragmentManager = homeManager }
        override val navigationState = object : HomeOnBackPressedHandler.NavigationState { override fun isDetailOpen() = detailOpen }
        override val detailState = object : HomeOnBackPressedHandler.DetailState {
            override fun isVisible() = detailVisible
            override fun setVisible(visible: Boolean) { detailVisible = visible }
        }
        override val loginState = object : HomeOnBackPressedHandler.LoginState {
            override fun isPending() = loginPending
            override fun setPending(pending: Boolean) { loginPending = pending }
        }
        override val scope = activity.lifecycleScope
        override val backPressWaiter = waiter
        // Closing the detail navigates home, so a detail close shows in the calls as "home".
        override val detailCloser = HomeOnBackPressedHandler.DetailCloser { router.navigateToHome() }
        override val loaderManager = loader
    }

    /**
     * Each push is executed at once, so backStackEntryCount matches the number of fragments
     * pushed.
     */
    private fun push(vararg fragments: Fragment) = fragments.forEach {
        manager.beginTransaction().add(R.id.main_container, it).addToBackStack(null).commit()
        manager.executePendingTransactions()
    }

    @Test
    fun backOnAnOpenDetailHidesItAndLetsTheLoginScreenBelowHandleBack() {
        val login = BackLoginFragment()
        push(Fragment(), login, Fragment())
        detailOpen = true
        detailVisible = true
        // With the detail open and visible, back must hide it and call the login fragment's
        // handleBack once, leaving all three entries in place.
        handler(RecordingRouter(manager), manager).onBackPressed()
        assertEquals(1, login.backs)
        assertFalse(detailVisible)
        assertEquals(3, manager.backStackEntryCount)
    }

    @Test
    fun backOnAPendingAuthChooserGoesToAnonymousLoginThenPopsHome() {
        push(Fragment(), ChooseAuthTypeFragment())
        loginPending = true
        val router = RecordingRouter(manager)
        handler(router).onBackPressed()
        // The anonymous login is requested at once and the pending flag cleared; closeAll follows
        // only after the looper advances 60 ms.
        assertEquals(listOf("anonymous Home null"), router.calls)
        assertFalse(loginPending)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertEquals(listOf("anonymous Home null", "closeAll"), router.calls)
        // The stack is popped back to its first entry, and the loader ends in FinishLoading.
        assertEquals(1, manager.backStackEntryCount)
        assertEquals(LoaderState.FinishLoading, loader.state.value)
    }

    @Test
    fun backWithAnInterceptingFragmentOnTopWaitsBeforeTheDetailCloses() {
        push(Fragment(), Fragment(), InterceptingFragment())
        val router = RecordingRouter(manager)
        handler(router, waiter = { router.calls += "wait" }).onBackPressed()
        // Polls with real 20 ms sleeps, up to 100 times, idling the looper between them; it stops
        // once all three calls have arrived in order.
        repeat(100) { if (router.calls.size < 3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf("wait", "home", "closeAll"), router.calls)
    }

    @Test
    fun backOnHomeWithAPoppableDetailNavigatesHome() {
        val router = RecordingRouter(manager)
        // An empty stack with a poppable detail goes home; with canPop false, back makes no router
        // call.
        handler(router).onBackPressed()
        assertEquals(listOf("home"), router.calls)
        val closed = RecordingRouter(manager, canPop = false)
        handler(closed).onBackPressed()
        assertEquals(emptyList<String>(), closed.calls)
    }

    @Test
    fun routerShimsFillInTheirDefaults() {
        val router = RecordingRouter(null)
        // Each shim takes the arguments, then a mask in which bit i makes parameter i take its
        // default. Mask 2 replaces only the view, which becomes null. Mask 3 makes the login type
        // Home and the restore intent null. Mask 36 sets bits 2 and 5, so count 1 becomes 6 and
        // type UNDEFINED becomes OTHER.
        GlobalRouterContractDefaults.`navigateToDetails$default`(router, GridAssetDetailNavigationData("a"), View(activity), 2, null)
        GlobalRouterContractDefaults.`navigateToLivePlayback$default`(router, LivePlaybackData("c"), PlayEventOrigin.Player.FreeTv, null, 2, null)
        GlobalRouterContractDefaults.`navigateToLogin$default`(router, null, null, 3, null)
        GlobalRouterContractDefaults.`navigateToLoginAnonymousScreen$default`(router, Live, null, 2, null)
        GlobalRouterContractDefaults.`navigateToShowMoreAssets$default`(router, "g", "t", 1, false, true, ContentGroup.Type.UNDEFINED, true, 36, null)
        assertEquals(
            listOf(
                "details a null", "live c null null", "login $Home null", "anonymous $Live null",
                "more g t 6 false true OTHER true"
            ),
            router.calls
        )
        assertThrows(UnsupportedOperationException::class.java) {
            // A non-null final argument makes the shim throw UnsupportedOperationException, even
            // with mask 0.
            GlobalRouterContractDefaults.`navigateToLogin$default`(router, Home, null, 0, Any())
        }
    }
}
