/*
 * Plain RemoteServerError subclass; its meaning comes solely from its type.
 */
package com.ixdezo.android.domain.exception

class PlayerGeoBlockedError(message: String?) : RemoteServerError(message)
