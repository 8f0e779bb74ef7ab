/*
 * Keeps sign-in and premium flags in volatile fields, so a read on any thread sees the latest
 * write.
 */
package auth

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the user is signed in, kept in memory for the app's life.
 */
@Singleton
class AuthInMemoryStorage @Inject constructor() : AuthStateProvider {
    @Volatile private var auth = false
    @Volatile private var authStateWasChanged = false

    @Volatile private var premium = false

    override fun isAuth(): Boolean = auth

    /** Whether the signed-in account holds the premium package. */
    fun isPremium(): Boolean = premium

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
    }

    /** True once the sign-in state has changed since start. */
    fun isAuthStateWasChanged(): Boolean = authStateWasChanged

    fun setAuth(isAuth: Boolean) {
        // Only a real change sets the flag, and nothing clears it. For example, setAuth(false) at
        // start leaves it false.
        if (auth != isAuth) authStateWasChanged = true
        auth = isAuth
    }
}
