/*
 * Fills the player's side panel with one row of live channels and loads info for the channel the
 * viewer focuses. loadContent, run from onStart, picks a content group by login and premium
 * status, loads its channels, and falls back to a default live group when a logged-in user's group
 * is empty. It then maps the channels to previews and publishes them through the base class's
 * mutableGridState. Focus changes reach handlePreviewSelected after the base class debounces them;
 * it loads the channel's current info and then writes it to mutableInfo. The group shown in the
 * row also decides which play origin logPlayOrigin records.
 */
package com.ixdezo.tv.ui.player_additional_content

import focus.GridAdapterFocusPositionHolder
import subtitles.VirtualSubtitlesDisablerWorkaround
import playorigin.LastPlayOriginHolder
import rxutils.disposeSafely
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.tv.R
import com.ixdezo.tv.analytics.firebase.PlayEventOrigin
import com.ixdezo.tv.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.tv.ui.main.grid.model.GridState
import com.ixdezo.tv.ui.main.grid.util.GridItemInfoCreator
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.ChannelCurrentInfoUseCase
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.wildfire.domain.navigation.GroupId
import io.reactivex.Single
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import storage.AuthInMemoryStorage
import resources.ResourcesProvider
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import mapper.VodMapper
import favorites.FavoritesContentGroupUseCase
import kotlinx.coroutines.flow.update
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import tv.oneplusone.core.ui.tv.recycler.items.content_groups.ContentGroupEmptyPreview

/**
 * Most dependencies pass straight to PlayerContentViewModel; only those kept as properties are
 * used for loading the row, channel info, subtitles and play origin.
 */
@HiltViewModel
class LivePlayerContentViewModel @Inject constructor(
    gridAdapterFocusPositionHolder: GridAdapterFocusPositionHolder,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    menuInteractor: MenuInteractor,
    menuNavigationController: MenuNavigationController,
    gridItemInfoCreator: GridItemInfoCreator,
    private val favoritesContentGroupUseCase: FavoritesContentGroupUseCase,
    private val vodMapper: VodMapper,
    private val resourcesProvider: ResourcesProvider,
    private val channelCurrentInfoUseCase: ChannelCurrentInfoUseCase,
    private val virtualSubtitlesDisablerWorkaround: VirtualSubtitlesDisablerWorkaround,
    private val lastPlayOriginHolder: LastPlayOriginHolder
) : PlayerContentViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    menuInteractor,
    menuNavigationController,
    gridAdapterFocusPositionHolder,
    gridItemInfoCreator,
) {
    /**
     * Set by buildFavoritesRow to whether the row shows CG_LIVE_SD. It stays false until a
     * non-empty row is built, so logPlayOrigin reports CgMyVideo before then.
     */
    private var isFreeTvContent: Boolean = false
    /**
     * Holds only the latest channel-info load, so a newer selection can dispose the older one.
     */
    private var channelSubscription: Disposable? = null

    /**
     * Runs on every start of the observed lifecycle, and each successful load replaces the grid
     * items.
     */
    override fun onStart(owner: LifecycleOwner) {
        loadContent()
    }

    fun logPlayOrigin() {
        val playOrigin = if (isFreeTvContent) PlayEventOrigin.Player.FreeTv else PlayEventOrigin.Player.CgMyVideo
        lastPlayOriginHolder.setOrigin(playOrigin)
    }

    fun loadContent() {
        // This is a var because the fallback inside flatMap reassigns it, and the later map and
        // onSuccess lambdas read the captured variable. That keeps the row title and the mapped
        // GroupId in step with the group actually loaded. Example: for a logged-in premium user
        // with an empty history, the code loads CG_LIVE_HD and titles the row with
        // player_content_live_hd.
        var groupId = when {
            isAuthorized() -> CG_HISTORY_HD
            userTypeProvider.isPremium() -> CG_LIVE_HD
            else -> CG_LIVE_SD
        }

        val channelList =
            if (isAuthorized()) {
                // Logged-in users first get their own channels for the history group; only an
                // empty result triggers the fallback.
                favoritesContentGroupUseCase.getUserContentGroupChannels(groupId)
                    .flatMap { liveChannels ->
                        if (liveChannels.isEmpty()) {
                            // Fall back to the default live group when the user's group is empty
                            val defGroupId =
                                if (userTypeProvider.isPremium()) CG_LIVE_HD else CG_LIVE_SD
                            groupId = defGroupId
                            loadGroup(defGroupId)
                        } else {
                            Single.just(liveChannels)
                        }
                    }
            } else {
                loadGroup(groupId)
            }.map {
                mapChannels(groupId, it)
            }

        // addDisposable ties the load to the base class's disposables. On error, handleError runs
        // and the grid state is left unchanged.
        addDisposable(
            channelList
                .applySchedulers()
                .subscribeBy(
                    onError = ::handleLoadError,
                    onSuccess = { items ->
                        updateGridState(groupId, items)
                    }
                )
        )
    }

    private fun loadGroup(groupId: String) =
        favoritesContentGroupUseCase
            .getContentGroupChannels(groupId, false, false)

    /**
     * Each channel is tagged with the group it was loaded from.
     */
    private fun mapChannels(groupId: String, it: List<LiveChannel>): List<WidgetPreview> {
        return it.map { item ->
            vodMapper.mapLiveChannel(item, GroupId(groupId))
        }
    }

    private fun handleLoadError(throwable: Throwable) {
        throwable.handleError()
    }

    /**
     * An empty list yields one placeholder row and the ERROR state; otherwise the grid gets one
     * favorites row and SUCCESS. Only items and state change; other GridState fields are copied.
     */
    private fun updateGridState(
        groupId: String,
        list: List<WidgetPreview>
    ) {

        val items = mutableListOf<GridBaseRowPreview>()
        if (list.isEmpty()) {
            val emptyPreviewItem = GridBaseRowPreview.EmptyGridRowPreview.DefaultEmptyRowPreview(id = "")
            items.add(emptyPreviewItem)
        } else {
            val row = buildFavoritesRow(list, groupId)
            items.add(row)
        }

        val state = if (list.isEmpty()) GridState.State.ERROR else GridState.State.SUCCESS

        mutableGridState.update {
            it.copy(
                items = items,
                state = state
            )
        }
    }

    private fun buildFavoritesRow(
        list: List<WidgetPreview>,
        groupId: String
    ): GridBaseRowPreview {

        @StringRes val title = when (groupId) {
            CG_HISTORY_HD -> R.string.player_content_history
            CG_LIVE_HD -> R.string.player_content_live_hd
            else -> R.string.player_content_live_sd
        }

        // Set only here, so just a successful non-empty load changes it.
        isFreeTvContent = groupId == CG_LIVE_SD

        // ContentGroupEmptyPreview is appended after the channels, so the row holds list.size + 1
        // items; for example, 12 channels give 13.
        val rowItems = mutableListOf<WidgetPreview>()
        rowItems.addAll(list)
        rowItems.add(ContentGroupEmptyPreview)
        val contentRows = mutableListOf<WidgetPreview>(
            ContentGroupChannelRowPreview(
                resourcesProvider.getString(title),
                rowItems.toList(),
                groupId
            )
        )

        // Every load builds the row with the same FAVORITES_GRID_ROW_ID, so a reload yields a row
        // with an unchanged id.
        return GridBaseRowPreview.ContentGroupRowPreview(
            contentRows,
            ContentGroupChannelRowPreview::class.simpleName.orEmpty(),
            FAVORITES_GRID_ROW_ID
        )
    }

    /**
     * Reached through the base class's debounced previewHandler; previews that are not
     * ChannelPreview are ignored.
     */
    override fun handlePreviewSelected(item: WidgetPreview) {
        if (item is ChannelBasePreview.ChannelPreview) {
            subscribeToChannel(item)
        }
    }

    private fun subscribeToChannel(preview: ChannelBasePreview.ChannelPreview) {
        // Disposing the previous load first stops a slow response for an earlier channel from
        // overwriting info for the current one.
        channelSubscription.disposeSafely()
        // updateInfo runs only after loadCurrentInfo completes; an error skips it and goes to
        // handleError.
        channelSubscription = channelCurrentInfoUseCase.loadCurrentInfo(preview)
            .applyCompletableSchedulers().subscribeBy(
                onError = ::handleLoadError,
                onComplete = {
                    updateInfo(preview)
                }
            )
    }

    private fun updateInfo(preview: ChannelBasePreview.ChannelPreview) {
        // Replaces the info entirely; the previous value is not used.
        mutableInfo.update { gridItemInfoCreator.createChannelInfo(preview) }
    }

    /**
     * Delegates to the workaround; no state is kept here.
     */
    fun disableVirtualSubtitles() {
        virtualSubtitlesDisablerWorkaround.disable()
    }

    fun restoreVirtualSubtitles() {
        virtualSubtitlesDisablerWorkaround.restore()
    }

    /**
     * The group ids are opaque values, passed to the use case and compared in loadContent and
     * buildFavoritesRow.
     */
    companion object {
        private const val FAVORITES_GRID_ROW_ID = "FavoritesRow"
        private const val CG_HISTORY_HD = "5754c320ff94042b8022a392"
        private const val CG_LIVE_HD = "6374f62a13341db54b924ab1"
        private const val CG_LIVE_SD = "64df9146e4b01e55618ec24a"
    }
}
