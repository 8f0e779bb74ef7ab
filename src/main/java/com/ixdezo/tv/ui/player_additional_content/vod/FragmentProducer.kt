/*
 * Wraps a fragment as a zero-argument function so it can start the owner chain of the VOD panel's
 * view model.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment it was built with; no new instance per call.
 */
internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    fun getFragment(): Fragment {
        return fragment
    }

    override fun invoke(): Fragment {
        return getFragment()
    }
}
