package com.ixdezo.tv.base.fragment.rows

import androidx.fragment.app.Fragment
import com.ixdezo.tv.ui.live.actions.ViewActionEvent

/**
 * Extends the plain AndroidX Fragment, not the BaseFragment used by callback screens.
 */
abstract class AbstractRowsFragment : Fragment() {

    companion object

    private fun observeViewEvents(event: ViewActionEvent) {}
}
