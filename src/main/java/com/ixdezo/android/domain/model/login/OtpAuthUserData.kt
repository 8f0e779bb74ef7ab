/*
 * Groups the session id, phone number and Otp sent for one-time-password login.
 */
package com.ixdezo.android.domain.model.login

data class OtpAuthUserData(
    val sessionId: String,
    val phoneNumber: String,
    val otp: Otp
)
