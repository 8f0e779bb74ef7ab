/*
 * RemoteServerError subtype that only forwards an optional message to its parent.
 */
package com.ixdezo.android.domain.exception

class SignUpEmailDuplicateError(message: String?) : RemoteServerError(message)
