/*
 * RemoteServerError subtype whose only data is the optional message passed in.
 */
package com.ixdezo.android.domain.exception

class PlayerAccountBlockedError(message: String?) : RemoteServerError(message)
