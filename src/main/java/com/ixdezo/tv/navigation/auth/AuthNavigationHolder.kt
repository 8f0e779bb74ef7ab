/*
 * A singleton hub for the auth flow. Three shared flows carry navigation directions, right-side
 * dialog events and tips, and a weak reference holds the current host activity. Helpers find
 * navigators of a given type on the host or among its fragments, and accessors hand out the user
 * provider, retry dialog store and menu data store. Until attach is called, every host lookup
 * returns null.
 */
package com.ixdezo.tv.navigation.auth

import androidx.fragment.app.FragmentActivity
import com.ixdezo.tv.navigation.auth.direction.AuthNavigationDirection
import com.ixdezo.tv.navigation.auth.direction.AuthRightSideDialogNavigationEvents
import com.ixdezo.tv.navigation.auth.direction.TipsDirection
import com.ixdezo.tv.ui.auth.login.dialog.retry.RetryDialogStore
import com.ixdezo.tv.ui.auth.login.utils.LoginFlowFragment
import com.ixdezo.tv.ui.main.home.menu.MenuDataStore
import host.HostNavigator
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import navigator.AuthNavigator

/**
 * The auth flow's navigation bus: emitters publish on the three flows, the host activity's
 * listeners collect them. Navigators are the host activity or its fragments.
 */
@Singleton
class AuthNavigationHolder @Inject constructor(
    private val userProvider: UserProvider,
    private val retryDialogStore: RetryDialogStore,
    private val menuDataStore: MenuDataStore
) {
    /**
     * The flows have no replay and no buffer. emit therefore suspends until every current
     * collector has taken the value, and values emitted while nobody collects are lost.
     */
    val authNavigationDirectionsFlow = MutableSharedFlow<AuthNavigationDirection>()
    val authRightSideDialogNavigationFlow = MutableSharedFlow<AuthRightSideDialogNavigationEvents>()
    val authTipsFlow = MutableSharedFlow<TipsDirection>()

    /**
     * The reference is weak, so this singleton does not keep a finished activity alive; get()
     * returns null once the activity has been collected.
     */
    private var host = WeakReference<FragmentActivity>(null)

    /** Makes the activity the navigation host. */
    fun attach(activity: FragmentActivity) {
        host = WeakReference(activity)
    }

    fun navigationHost(): FragmentActivity? = host.get()

    /**
     * Returns the last LoginFlowFragment in the host's fragment list, or null when there is no
     * host or no such fragment.
     */
    fun authFragment(): LoginFlowFragment? =
        navigationHost()?.supportFragmentManager?.fragments?.filterIsInstance<LoginFlowFragment>()?.lastOrNull()

    /** The host itself if it is a T, else its top fragment that is one. */
    inline fun <reified T> findNavigator(host: FragmentActivity?): T? =
        host as? T ?: host?.supportFragmentManager?.fragments?.filterIsInstance<T>()?.lastOrNull()

    fun closeRightSideMenu(host: FragmentActivity?) {
        // Does nothing when there is no host, or when neither the host nor any of its fragments
        // implements HostNavigator.
        findNavigator<HostNavigator>(host)?.dismissRightSideMenu()
    }

    fun showUserInfo(navigator: AuthNavigator?, avatarUrl: String?, subscriberName: String) {
        navigator?.showUserInfo(avatarUrl, subscriberName)
    }

    suspend fun observeRightSideMenu(event: AuthRightSideDialogNavigationEvents) {
        // A new observer is built for every event and given this holder, and the call suspends
        // until the observer's run returns.
        RightSideMenuObserver(event, this).run()
    }

    fun userProvider() = userProvider

    fun retryDialogStore() = retryDialogStore

    /**
     * menuZapper, dataStoreOwner and menuState all return this same MenuDataStore instance.
     */
    fun menuZapper() = menuDataStore

    fun dataStoreOwner() = menuDataStore

    fun menuState() = menuDataStore
}
