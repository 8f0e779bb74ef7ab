/*
 * One method with no result, so the handler alone decides what the press does.
 */
package backpress

/** Takes a back press that a dialog hands on instead of dismissing itself. */
interface BackPressHandler {
    fun handleBackPress()
}
