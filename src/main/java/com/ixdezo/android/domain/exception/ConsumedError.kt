/*
 * Distinct RemoteServerError type carrying nothing but an optional message string.
 */
package com.ixdezo.android.domain.exception

class ConsumedError(message: String?) : RemoteServerError(message)
