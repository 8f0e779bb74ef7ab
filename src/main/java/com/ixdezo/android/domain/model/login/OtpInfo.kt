/*
 * Pairs a session string with whether a one-time password was requested.
 */
package com.ixdezo.android.domain.model.login

data class OtpInfo(
    val session: String,
    val isOtpRequested: Boolean
)
