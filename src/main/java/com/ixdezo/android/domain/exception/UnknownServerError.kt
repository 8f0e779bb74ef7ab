/*
 * RemoteServerError subtype whose message defaults to null when none is given.
 */
package com.ixdezo.android.domain.exception

class UnknownServerError(
    message: String? = null
) : RemoteServerError(message)
