package tv.oneplusone.player.core.error

/** Errors of the player itself. */
sealed class PlayerError(message: String? = null) : Throwable(message) {
    /** The stream was lost; isConnected tells whether the device is still online. */
    data class LostConnection(val isConnected: Boolean) : PlayerError()
}
