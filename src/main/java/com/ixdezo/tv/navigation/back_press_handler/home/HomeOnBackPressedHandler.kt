/*
 * States what a home back-press handler must supply: the router, the fragment host, several pieces
 * of screen state, a scope, and a few small callbacks. Implementers only provide these members.
 * The two default methods pass the handler itself to HomeOnBackPressedHandlerDefaults, so every
 * implementer shares one copy of the logic.
 */
package com.ixdezo.tv.navigation.back_press_handler.home

import androidx.fragment.app.FragmentManager
import com.ixdezo.tv.navigation.main.GlobalRouterContract
import com.ixdezo.tv.util.manager.loader.LoaderManager
import kotlinx.coroutines.CoroutineScope

/** The home screen's back press; HomeOnBackPressedHandlerDefaults does the work. */
interface HomeOnBackPressedHandler {
    val globalRouter: GlobalRouterContract
    val homeHost: HomeHost
    val navigationState: NavigationState
    val detailState: DetailState
    val loginState: LoginState
    val scope: CoroutineScope
    val backPressWaiter: BackPressWaiter
    val detailCloser: DetailCloser
    val loaderManager: LoaderManager

    fun onBackPressed() = HomeOnBackPressedHandlerDefaults.onBackPressed(this)

    fun popHomeDetailFragments(manager: FragmentManager) =
        HomeOnBackPressedHandlerDefaults.popHomeDetailFragments(this, manager)

    interface HomeHost {
        // This is nullable, so code that reads it must handle a host with no fragment manager.
        val fragmentManager: FragmentManager?
    }

    interface NavigationState {
        fun isDetailOpen(): Boolean
    }

    interface DetailState {
        fun isVisible(): Boolean
        fun setVisible(visible: Boolean)
    }

    interface LoginState {
        fun isPending(): Boolean
        fun setPending(pending: Boolean)
    }

    fun interface BackPressWaiter {
        /**
         * Because it suspends, a caller can wait in scope for the next back press without blocking
         * a thread.
         */
        suspend fun awaitBackPress()
    }

    fun interface DetailCloser {
        fun close()
    }
}
