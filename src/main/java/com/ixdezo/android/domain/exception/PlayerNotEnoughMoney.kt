/*
 * Separate RemoteServerError type with nothing beyond an optional forwarded message.
 */
package com.ixdezo.android.domain.exception

class PlayerNotEnoughMoney(message: String?) : RemoteServerError(message)
