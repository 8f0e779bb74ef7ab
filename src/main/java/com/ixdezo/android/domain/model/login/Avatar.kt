/*
 * Wraps an avatar URL string so that avatars compare by value.
 */
package com.ixdezo.android.domain.model.login

data class Avatar(
    val url: String
)
