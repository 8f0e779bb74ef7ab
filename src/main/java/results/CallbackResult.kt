package results

import com.ixdezo.tv.base.fragment.callback_fragment.AbstractCallbackListener

/** What a callback screen's view model reports; a [Terminal] result ends the screen. */
sealed interface CallbackResult {
    /** Ends the screen; it is the result a callback screen hands to its listener. */
    open class Terminal : CallbackResult, AbstractCallbackListener
}
