/*
 * Distinct RemoteServerError type; handlers branch on the type, not on fields.
 */
package com.ixdezo.android.domain.exception

class SessionExpired(message: String?) : RemoteServerError(message)
