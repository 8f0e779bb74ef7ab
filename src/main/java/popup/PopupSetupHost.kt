package popup

import androidx.fragment.app.DialogFragment

/** A dialog fragment that sets up its popup before the dialog is built. */
abstract class PopupSetupHost : DialogFragment() {

    /** Called from onCreateDialog before the dialog exists; a subclass prepares its popup here. */
    open fun setUpDialog() {}
}
