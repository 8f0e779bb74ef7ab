/*
 * Sends player log messages to Timber at debug level.
 */
package com.ixdezo.tv.base.player

import timber.log.Timber

abstract class PlayerLog {
    companion object {
        fun log(message: String) {
            Timber.d(message)
        }
    }
}
