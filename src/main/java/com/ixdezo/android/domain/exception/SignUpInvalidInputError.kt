/*
 * Stateless subclass of RemoteServerError holding just the optional message passed in.
 */
package com.ixdezo.android.domain.exception

class SignUpInvalidInputError(message: String?) : RemoteServerError(message)
