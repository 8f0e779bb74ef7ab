/*
 * Lets a screen report its name.
 */
package screen

/** Names the screen for analytics. */
interface ScreenNameProvider {
    fun getScreenName(): String
}
