/*
 * A one-method contract; shouldIntercept reports whether the screen currently wants back presses.
 */
package backpress

/** A screen that may hold a back press until it is done with it. */
interface BackInterceptingFragment {
    fun shouldIntercept(): Boolean
}
