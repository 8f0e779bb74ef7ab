/*
 * Base rows fragment with public, Java-visible fields for a rows callback, presenter and home
 * router, each null until set.
 */
package com.ixdezo.tv.base.fragment.rows

import androidx.fragment.app.Fragment
import com.ixdezo.tv.navigation.main.home.HomeRouterContract
import com.ixdezo.tv.ui.live.actions.ViewActionEvent
import presenter.RowsPresenter
import rows.RowsCallback

abstract class AbstractRowsFragment : Fragment() {

    @JvmField var rowsCallback: RowsCallback? = null
    @JvmField var rowsPresenter: RowsPresenter? = null
    @JvmField var homeRouter: HomeRouterContract? = null

    companion object

    private fun observeViewEvents(event: ViewActionEvent) {}
}
