/*
 * Tracks the focused item and row of a Leanback rows screen and turns selection and D-pad events
 * into ViewActionEvent values on eventChannel. Selection work runs on a private IO scope that
 * onCleared cancels, while eventChannel values are set from coroutines on viewModelScope. The
 * first non-null selection finishes the home loader and sends FragmentLoaded. The position cached
 * there is later read by the key handler to decide whether a left press opens the full-screen
 * menu.
 */
package com.ixdezo.tv.base.fragment.rows

import viewmodel.BaseViewModel
import android.view.KeyEvent
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import event.EventChannel
import com.ixdezo.tv.ui.live.actions.ViewActionEvent
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.ixdezo.tv.util.manager.loader.LoaderManager
import com.ixdezo.tv.util.manager.loader.LoaderState
import auth.AuthInMemoryStorage
import item.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RowsFragmentViewModel(
    val homeLoaderManager: LoaderManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    menuInteractor: MenuInteractor,
    menuNavigationController: MenuNavigationController,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    menuInteractor,
    menuNavigationController
) {

    private var loading = false
    private var selectedRow: Any? = null
    private var selectedItem: Any? = null
    private var itemPosition: Int = 0
    /**
     * Starts at NO_POSITION, so a left press before any selection never opens the menu.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    val eventChannel = EventChannel()

    /**
     * SupervisorJob keeps one failed selection coroutine from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun onItemViewSelectedEvent(item: Any?, row: Any?) {
        scope.launch(Dispatchers.IO) {
            if (item != null) {
                // Loader finish and FragmentLoaded are sent once, on the first non-null item. They
                // repeat only after setLoading(false) clears the flag.
                // Checked and set under one lock, so two selections on different threads can't both pass.
                if (synchronized(this@RowsFragmentViewModel) { loading.not().also { loading = true } }) {
                    viewModelScope.launch {
                        homeLoaderManager.setState(LoaderState.FinishLoading)
                        eventChannel.value = ViewActionEvent.FragmentLoaded
                    }
                }
            }

            selectedRow = row
            selectedItem = item

            if (item is ContentItem && row is ListRow) {
                // Unchecked cast: for a ListRow holding a ContentItem, the row adapter must be an
                // ArrayObjectAdapter.
                itemPosition = (row.adapter as ArrayObjectAdapter).indexOf(item)
            }

            // Safe casts fall back to NO_POSITION, and indexOf gives -1 when the item is absent.
            // An item at index 0 of a ListRow stores 0, which lets a later DPAD_LEFT open the
            // menu.
            selectedPosition = ((row as? ListRow)?.adapter as? ArrayObjectAdapter)?.indexOf(item) ?: RecyclerView.NO_POSITION

            if (item != null) {
                // The callback is sent for every non-null selection, not only the first.
                viewModelScope.launch {
                    eventChannel.value = ViewActionEvent.ItemViewSelectedCallback(item, row)
                }
            }
        }


    }


    fun onVerticalGridKeyEvent(event: KeyEvent?, mainFragmentRowsAdapter: BrowseSupportFragment.MainFragmentRowsAdapter<*>?): Boolean {
        // Worked out before the coroutine starts, so the return value is known at once; it reads
        // the position written by the latest finished selection coroutine.
        val opensMenu = event != null && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN && selectedPosition == 0
        viewModelScope.launch(Dispatchers.IO) {
            if (opensMenu) {
                // Posted rather than assigned, since this coroutine runs on the IO dispatcher.
                eventChannel.postValue(ViewActionEvent.ShowFullScreenMenu)
            } else if (event != null && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                // Right key only reads the current row; no event is sent
                selectedRow
            }
        }
        // Consumed only when it opens the menu.
        return opensMenu
    }
}
