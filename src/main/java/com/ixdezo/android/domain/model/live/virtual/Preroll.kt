/*
 * Holds at most one pending preroll URL and one waiting playable, and hands each out once.
 * onNewPreroll replaces the URL and drops any waiter. popPreroll wraps the URL as a single-file
 * PlayableInfo and clears it, so a second pop returns null until a new URL arrives.
 * setPrerollWaiter and popPrerollWaiter work the same way for the waiter.
 */
package com.ixdezo.android.domain.model.live.virtual

import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo

class Preroll {

    private var url: String? = null
    private var waiter: PlayableInfo? = null

    private fun createPrerollPlayable(url: String) = PlayableInfo(
        listOf(PlayableFile(url))
    )

    fun hasPrerollWaiter() = waiter != null

    fun onNewPreroll(url: String?) {
        this.url = url
        this.waiter = null
    }

    fun popPreroll(): PlayableInfo? {
        val preroll = url?.let(::createPrerollPlayable)
        url = null
        return preroll
    }

    fun popPrerollWaiter(): PlayableInfo? {
        val prerollWaiter = waiter
        waiter = null
        return prerollWaiter
    }

    fun setPrerollWaiter(playableInfo: PlayableInfo) {
        waiter = playableInfo
    }
}
