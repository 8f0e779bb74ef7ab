/*
 * Base for login screens: subclasses must implement handleBack, and hostActivity returns null
 * while the fragment is not attached.
 */
package com.ixdezo.tv.ui.auth.login.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A screen of the login flow: it handles the back press itself. */
abstract class LoginFlowFragment : Fragment() {

    abstract fun handleBack()

    fun hostActivity(): FragmentActivity? = activity
}
