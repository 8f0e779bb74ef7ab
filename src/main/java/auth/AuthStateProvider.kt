/*
 * The read-only sign-in query that AuthInMemoryStorage implements.
 */
package auth

/** Tells whether the user is signed in. */
interface AuthStateProvider {
    fun isAuth(): Boolean
}
