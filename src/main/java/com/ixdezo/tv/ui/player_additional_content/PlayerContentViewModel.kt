/*
 * Base view model for the player's side panel, holding the state a fragment observes: grid items,
 * channel info, screen state and view state. Each is a private or protected MutableStateFlow
 * exposed read-only. Subclasses write the grid and info through the protected mutableGridState and
 * mutableInfo getters. They react to focus by overriding handlePreviewSelected, which
 * onPreviewSelected reaches only through a debounced handler. As a DefaultLifecycleObserver, a
 * subclass can start loading from callbacks such as onStart.
 */
package com.ixdezo.tv.ui.player_additional_content

import base.BaseViewModel
import focus.GridAdapterFocusPositionHolder
import channel.ChannelInfo
import auth.AuthStateProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.ixdezo.tv.ui.main.grid.model.GridState
import com.ixdezo.tv.ui.main.grid.util.GridItemInfoCreator
import com.ixdezo.tv.ui.main.grid.view_model.toSharedState
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.ixdezo.tv.ui.main.grid.model.uiModels.SeasonGridPreview
import gridfocus.GridCallback
import playercontent.ViewState
import playercontent.ViewStateFactory
import storage.AuthInMemoryStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import tv.oneplusone.core.ui.tv.utils.debounce

@Suppress("LeakingThis")
open class PlayerContentViewModel(
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    menuInteractor: MenuInteractor,
    menuNavigationController: MenuNavigationController,
    open val gridAdapterFocusPositionHolder: GridAdapterFocusPositionHolder,
    protected val gridItemInfoCreator: GridItemInfoCreator,
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, menuInteractor, menuNavigationController), DefaultLifecycleObserver {

    /**
     * Starts empty in the ZERO state; gridState shares it in viewModelScope via toSharedState with
     * SUBSCRIPTION_TIMEOUT_MS.
     */
    private val _gridState = MutableStateFlow(GridState(items = emptyList(), state = GridState.State.ZERO))
    val gridState: StateFlow<GridState> =
        _gridState.toSharedState(SUBSCRIPTION_TIMEOUT_MS, viewModelScope)

    /**
     * Starts as ChannelInfo.Empty; setInfo, and subclasses through mutableInfo, replace it.
     */
    private val _info = MutableStateFlow(ChannelInfo.Empty)
    val info = _info.asStateFlow()

    /**
     * Starts as Hidden, which scaleFor maps to a scale of 1.
     */
    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.Hidden)
    val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()

    /**
     * Does nothing by default and is called only through previewHandler.
     */
    protected open fun handlePreviewSelected(item: WidgetPreview) {}

    /** What the panel is about; see [onWidgetSelected]. */
    protected val viewState = MutableStateFlow<ViewState>(ViewState.Player)
    val viewStateFlow: StateFlow<ViewState> = viewState.asStateFlow()
    protected val viewStateFactory = ViewStateFactory

    /** The panel's grid, set by the fragment that shows it. */
    var gridCallback: GridCallback = GridCallback.None

    /** Shows a season preview that changed, set by the fragment that shows the season row. */
    var seasonGridCallback: (SeasonGridPreview) -> Unit = {}

    /** An item of the panel got the focus. */
    open fun onWidgetSelected(widget: WidgetPreview) {}

    protected val previewHandler: (WidgetPreview) -> Unit by lazy { // Debounces item selection by 100 ms
        // This local function takes the view model explicitly and dispatches to the subclass's
        // override of handlePreviewSelected.
        fun handlePreview(vm: PlayerContentViewModel, preview: WidgetPreview) {
            vm.handlePreviewSelected(preview)
        }
        // Built lazily on the first selection, so viewModelScope's coroutine context is read only
        // then.
        debounce<WidgetPreview>(
            delayMillis = 100L,
            context = viewModelScope.coroutineContext
        ) { preview ->
            handlePreview(this, preview)
        }
    }

    /**
     * These give subclasses writable access to the same flows behind info and gridState.
     */
    protected val mutableInfo: MutableStateFlow<ChannelInfo>
        get() = _info

    protected val mutableGridState: MutableStateFlow<GridState>
        get() = _gridState

    /**
     * Reads the private flow directly rather than the shared gridState.
     */
    val isGridEmpty: Boolean
        get() = _gridState.value.items.isEmpty()

    /**
     * The cast requires authStorage from BaseViewModel to implement AuthStateProvider; otherwise
     * it throws ClassCastException.
     */
    fun isAuthorized(): Boolean {
        return (authStorage as AuthStateProvider).isAuth()
    }

    /**
     * Entry point for focus events; it never calls handlePreviewSelected directly.
     */
    open fun onPreviewSelected(item: WidgetPreview) {
        previewHandler(item)
    }

    fun setInfo(info: ChannelInfo) {
        _info.update { info }
    }

    /**
     * Example: FullScreen gives 0.5, Minimised 0.85 and Hidden 1. The when covers every branch of
     * the sealed ScreenState, so a new state needs a branch here.
     */
    open fun scaleFor(state: ScreenState): Float {
        return when (state) {
            ScreenState.FullScreen -> SCALE_50_PERCENT
            ScreenState.Minimised -> SCALE_85_PERCENT
            ScreenState.Hidden -> SCALE_100_PERCENT
        }
    }

    fun setScreenState(state: ScreenState) {
        _screenState.update { state }
    }

    companion object {
        private const val SCALE_50_PERCENT = 0.5f
        private const val SCALE_85_PERCENT = 0.85f
        private const val SCALE_100_PERCENT = 1f
        private const val SUBSCRIPTION_TIMEOUT_MS = 4
    }
}
