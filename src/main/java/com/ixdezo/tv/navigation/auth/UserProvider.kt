/*
 * Holds the current user in a volatile field, so a user set on one thread is seen by readers on
 * any other thread.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.android.domain.model.login.User
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user for the session; null when nobody is signed in. */
@Singleton
class UserProvider @Inject constructor() {
    @Volatile
    private var user: User? = null

    fun getUser(): User? = user

    fun setUser(user: User?) {
        this.user = user
    }
}
