package com.ixdezo.tv.util

import auth.AuthInMemoryStorage
import javax.inject.Inject

/**
 * A guest is a user who has not signed in.
 */
class UserTypeProvider @Inject constructor(private val authStorage: AuthInMemoryStorage) {
    fun isGuest(): Boolean = !authStorage.isAuth()
}

/** The resources that differ by user type; handed on to the view models. */
class UserTypeResourcesProvider @Inject constructor()
