package com.ixdezo.android.domain.exception

/**
 * An error the backend reported. Its cases are the top-level subclasses in this package.
 */
sealed class RemoteServerError(message: String?) : Failure(message)
