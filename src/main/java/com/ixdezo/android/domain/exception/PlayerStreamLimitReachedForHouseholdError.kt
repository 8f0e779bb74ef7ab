/*
 * Stateless RemoteServerError subtype, matched by type and carrying an optional message.
 */
package com.ixdezo.android.domain.exception

class PlayerStreamLimitReachedForHouseholdError(message: String?) : RemoteServerError(message)
