/*
 * Plain RemoteServerError subclass passing its nullable message directly to the parent.
 */
package com.ixdezo.android.domain.exception

class UserPasswordLengthError(message: String?) : RemoteServerError(message)
