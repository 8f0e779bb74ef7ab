/*
 * RemoteServerError subtype carrying only the optional message it was given.
 */
package com.ixdezo.android.domain.exception

class QrCodeProblem(message: String?) : RemoteServerError(message)
