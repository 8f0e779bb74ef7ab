/*
 * RemoteServerError subclass with no added fields, identified purely by its type.
 */
package com.ixdezo.android.domain.exception

class UserCreateSubscriberExceededLimitError(message: String?) : RemoteServerError(message)
