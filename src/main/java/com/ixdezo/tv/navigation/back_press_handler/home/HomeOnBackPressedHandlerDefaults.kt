/*
 * Decides what a back press does on the home screen, using the handler's navigation, detail and
 * login state. onBackPressed first handles an open detail whose own fragment manager holds more
 * than one fragment: it lets a LoginFlowFragment handle back, then hides the detail or pops its
 * stack. Otherwise it works on the global router's manager. Global pops here go through
 * performHomeBackPop, which closes all router screens, pops once and then sets the loader to
 * FinishLoading.
 */
package com.ixdezo.tv.navigation.back_press_handler.home

import androidx.fragment.app.FragmentManager
import backpress.BackInterceptingFragment
import com.ixdezo.tv.navigation.auth.Home
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.auth.login.utils.LoginFlowFragment
import com.ixdezo.tv.util.manager.loader.LoaderState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HomeOnBackPressedHandlerDefaults {

    fun popHomeDetailFragments(handler: HomeOnBackPressedHandler, manager: FragmentManager) {
        handler.performHomeBackPop(manager)
    }

    fun onBackPressed(handler: HomeOnBackPressedHandler) {
        val router = handler.globalRouter
        val manager = router.fragmentManager
        val homeDetailManager = handler.homeHost.fragmentManager

        val detailVisible = handler.navigationState.isDetailOpen()
        if (detailVisible && homeDetailManager != null && homeDetailManager.fragments.size > 1) {
            // With 3 detail fragments, fragmentNumber is 2 and index 1, the fragment below the
            // top, is checked; with 2, the global manager's last fragment gets handleBack instead.
            val fragmentNumber = homeDetailManager.fragments.size - 1
            val fragment = homeDetailManager.fragments[fragmentNumber - 1]
            when {
                fragmentNumber > 1 -> if (fragment is LoginFlowFragment) fragment.handleBack()
                // runCatching absorbs the exception last() throws on an empty list.
                fragmentNumber == 1 -> runCatching {
                    manager?.fragments?.last()?.let { if (it is LoginFlowFragment) it.handleBack() }
                }
            }
            // A visible detail is only hidden; the detail stack is popped only when it is already
            // hidden.
            if (handler.detailState.isVisible()) {
                handler.detailState.setVisible(false)
            } else {
                homeDetailManager.popBackStackImmediate()
            }
        } else if (manager != null && manager.backStackEntryCount > 1) {
            // Backing out of a pending auth choice goes to anonymous login for Home and clears the
            // flag before the delayed pop.
            if (manager.fragments.lastOrNull() is ChooseAuthTypeFragment && handler.loginState.isPending()) {
                router.navigateToLoginAnonymousScreen(Home)
                handler.loginState.setPending(false)
                handler.scope.launch {
                    // Short pause before the home detail stack is popped
                    delay(50)
                    popHomeDetailFragments(handler, manager)
                }
            } else if (router.currentDetail?.canPop() == true) {
                // The wait for an intercepting fragment runs on IO; closing and popping come only
                // after it returns.
                handler.scope.launch(Dispatchers.IO) {
                    manager.fragments.lastOrNull().let { currentFragment ->
                        if (currentFragment is BackInterceptingFragment && currentFragment.shouldIntercept()) {
                            handler.backPressWaiter.awaitBackPress()
                        }
                    }
                    // UI work goes back to the main thread
                    withContext(Dispatchers.Main) {
                        handler.detailCloser.close()
                        popHomeDetailFragments(handler, manager)
                    }
                }
            }
        } else if (router.currentDetail?.canPop() == true) {
            // With a null manager or at most one global entry, a poppable detail leads straight
            // home.
            router.navigateToHome()
        }
    }

    private fun HomeOnBackPressedHandler.performHomeBackPop(manager: FragmentManager) {
        globalRouter.closeAll()
        // runCatching keeps a failing pop from skipping the loader reset below.
        runCatching { manager.popBackStackImmediate() }
        loaderManager.setState(LoaderState.FinishLoading)
    }
}
