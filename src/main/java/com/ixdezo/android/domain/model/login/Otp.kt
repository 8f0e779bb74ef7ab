/*
 * Wraps a one-time password, kept as a string rather than a number.
 */
package com.ixdezo.android.domain.model.login

data class Otp(
    val number: String
)
