/*
 * Derives the user type from the in-memory auth storage. A guest is anyone for whom isAuth is
 * false. Premium also requires being signed in, so a guest is never premium even if the storage
 * reports premium.
 */
package com.ixdezo.tv.util

import auth.AuthInMemoryStorage
import javax.inject.Inject

/**
 * A guest is a user who has not signed in.
 */
class UserTypeProvider @Inject constructor(private val authStorage: AuthInMemoryStorage) {
    fun isGuest(): Boolean = !authStorage.isAuth()

    /** A signed-in user whose account holds the premium (HD) package. */
    fun isPremium(): Boolean = !isGuest() && authStorage.isPremium()
}

/** The resources that differ by user type; handed on to the view models. */
class UserTypeResourcesProvider @Inject constructor()
