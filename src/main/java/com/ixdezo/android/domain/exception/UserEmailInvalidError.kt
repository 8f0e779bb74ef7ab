/*
 * Separate RemoteServerError type carrying only a nullable message from its caller.
 */
package com.ixdezo.android.domain.exception

class UserEmailInvalidError(message: String?) : RemoteServerError(message)
