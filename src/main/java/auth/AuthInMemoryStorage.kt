package auth

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the user is signed in, kept in memory for the app's life.
 */
@Singleton
class AuthInMemoryStorage @Inject constructor() {
    @Volatile private var auth = false
    @Volatile private var authStateWasChanged = false

    fun isAuth(): Boolean = auth

    /** True once the sign-in state has changed since start. */
    fun isAuthStateWasChanged(): Boolean = authStateWasChanged

    fun setAuth(isAuth: Boolean) {
        if (auth != isAuth) authStateWasChanged = true
        auth = isAuth
    }
}
