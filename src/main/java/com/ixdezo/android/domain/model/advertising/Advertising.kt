/*
 * Abstract base that each kind of advertisement extends with its redirect target.
 */
package com.ixdezo.android.domain.model.advertising

/**
 * Base of an advertisement; a click opens redirectUrl when there is one.
 */
abstract class Advertising {
    abstract val redirectUrl: String?
}
