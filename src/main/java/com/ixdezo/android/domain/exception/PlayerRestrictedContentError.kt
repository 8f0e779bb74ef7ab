/*
 * RemoteServerError subclass that adds no fields or behaviour to its parent.
 */
package com.ixdezo.android.domain.exception

class PlayerRestrictedContentError(message: String?) : RemoteServerError(message)
