/*
 * Switching between these two states is what lets clicks through or blocks them.
 */
package tv.oneplusone.core.ui.tv.recycler.button

/** State of a button with progress: clicks pass only while IDLE; LOADING shows the indicator. */
enum class ProgressButtonState {
    IDLE,
    LOADING
}
