package com.ixdezo.android.domain.model.login

/**
 * The signed-in profile with its settings.
 */
data class UserProfile(val user: User, val settings: ProfileSettings)
