/*
 * RemoteServerError subtype that adds nothing beyond the forwarded optional message.
 */
package com.ixdezo.android.domain.exception

class UserIncorrectPinCodeError(message: String?) : RemoteServerError(message)
