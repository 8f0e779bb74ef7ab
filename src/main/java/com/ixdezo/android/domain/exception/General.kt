/*
 * Sealed family of general Failure cases; the first three supply default messages, RequestTimeout
 * always passes null, and the rest take caller-supplied messages.
 */
package com.ixdezo.android.domain.exception

sealed class General(message: String?) : Failure(message) {
    class ServerError(
        message: String = "Unexpected server error occurred"
    ) : General(message)

    class NoDataError(
        message: String = "Response with NULL data received"
    ) : General(message)

    class EmptyResultResponseError(
        message: String = "Response with empty data received"
    ) : General(message)

    class NetworkConnection(message: String? = null) : General(message)
    class RequestTimeout : General(null)
    class ServerInternalError(message: String?) : General(message)
}
