/*
 * Base error type; the no-argument constructor leaves the message null.
 */
package com.ixdezo.android.domain.exception

/**
 * Base of the app's own errors.
 */
open class Failure(message: String?) : Throwable(message) {
    constructor() : this(null)
}
