/*
 * Pairs a phone number with the Token used for token-based authentication.
 */
package com.ixdezo.android.domain.model.login

data class TokenAuthUserData(
    val phoneNumber: String,
    val token: Token
)
