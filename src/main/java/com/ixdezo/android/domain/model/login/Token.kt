/*
 * Wraps a token string in its own type.
 */
package com.ixdezo.android.domain.model.login

data class Token(val value: String)
