/*
 * RemoteServerError subclass without extra state, forwarding its nullable message unchanged.
 */
package com.ixdezo.android.domain.exception

class ServerError500(message: String?) : RemoteServerError(message)
