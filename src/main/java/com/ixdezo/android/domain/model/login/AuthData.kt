/*
 * Pairs a user name with a password, and only the password can be reassigned later.
 */
package com.ixdezo.android.domain.model.login

data class AuthData(
    val userName: String,
    var password: String
)
