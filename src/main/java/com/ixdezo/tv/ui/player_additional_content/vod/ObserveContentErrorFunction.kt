/*
 * Adapts the fragment into a (Throwable) -> Unit callback: each invocation forwards the error to
 * its observeErrorState.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

internal class ObserveContentErrorFunction(private val fragment: VodPlayerContentFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        handleErrorState(error)
    }

    fun handleErrorState(e: Throwable) {
        fragment.observeErrorState(e)
    }
}
