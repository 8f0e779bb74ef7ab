/*
 * A single-callback interface, so a lambda can implement it.
 */
package auth

/**
 * Told when the backend says the session has expired.
 */
fun interface AuthListener {
    fun onSessionExpired()
}
