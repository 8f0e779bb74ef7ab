/*
 * Routes onCreateView to createView, so subclasses supply their view there.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import popup.PopupSetupHost

/** Base of the app's fragments and dialogs: the view comes from [createView]. */
abstract class BaseFragment : PopupSetupHost() {

    /**
     * Returns null by default, so a subclass that overrides neither method shows no view.
     */
    protected open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)
}
