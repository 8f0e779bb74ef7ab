/*
 * Sealed Failure group holding one case that forwards its nullable message.
 */
package com.ixdezo.android.domain.exception

sealed class Player(message: String?) : Failure(message) {
    class NoAudioTracksError(message: String?) : Player(message)
}
