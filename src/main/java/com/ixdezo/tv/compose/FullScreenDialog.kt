/*
 * A dialog that passes back presses to its owning fragment without calling super, so it is not
 * dismissed by default. The owner must implement BackPressHandler, and activity must be non-null,
 * or the casts fail.
 */
package com.ixdezo.tv.compose

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import backpress.BackPressHandler

class FullScreenDialog internal constructor(
    private val owner: AbstractFullScreenDialogCompose,
    activity: FragmentActivity?
) : Dialog(activity as Context) {
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        (owner as BackPressHandler).handleBackPress()
    }
}
