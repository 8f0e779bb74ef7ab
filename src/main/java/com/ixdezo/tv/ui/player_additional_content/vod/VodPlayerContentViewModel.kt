/*
 * Builds the extra content shown beside a VOD player: a "more like this" row and, for TV episodes,
 * season and episode rows. requestData builds the grid rows on a background dispatcher and stores
 * the season and episode row previews in contentGroupsData. A debounced season selection goes
 * through updateSelectedSeason to reload the season row and episodes. Per-season episode lists are
 * cached in vodPlayerInfoHolder and read back before any network request. onStart must run first:
 * it seeds the cached season count, requests data and starts collecting playback changes so the
 * highlighted episode follows what is playing.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import com.commonWildfire.dto.assets.AssetType
import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.android.domain.model.asset.isEpisode
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.R
import com.ixdezo.tv.cache.VodRepository
import com.ixdezo.tv.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.EpisodeRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.SeasonRowPreview
import com.ixdezo.tv.ui.main.grid.model.GridState
import com.ixdezo.tv.ui.main.grid.model.uiModels.SeasonGridPreview
import com.ixdezo.tv.ui.main.grid.util.GridItemInfoCreator
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.player_additional_content.PlayerContentViewModel
import com.ixdezo.tv.usecase.GetVodRelatedConfigUseCase
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.ixdezo.tv.util.toContentType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import focus.GridAdapterFocusPositionHolder
import gridfocus.resetFocusPositions
import holder.VodPlayerInfoHolder
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import mapper.VodMapper
import playercontent.ViewState
import playercontent.VodContentState
import resources.ResourcesProvider
import rxutils.dispose
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import tv.oneplusone.core.ui.tv.recycler.items.content_groups.ContentGroupEmptyPreview
import tv.oneplusone.core.ui.tv.utils.delayedAction
import tv.oneplusone.player.ui.tv.domain.model.PlaybackData
import tv.oneplusone.player.ui.tv.domain.model.vod.VodAdditional
import tvshow.GetTvShowDataUseCase

@HiltViewModel
class VodPlayerContentViewModel @Inject constructor(
    gridAdapterFocusPositionHolder: GridAdapterFocusPositionHolder,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    menuInteractor: MenuInteractor,
    menuNavigationController: MenuNavigationController,
    gridItemInfoCreator: GridItemInfoCreator,
    private val vodRepository: VodRepository,
    private val resourcesProvider: ResourcesProvider,
    private val vodMapper: VodMapper,
    private val vodPlayerInfoHolder: VodPlayerInfoHolder,
    private val getTvShowDataUseCase: GetTvShowDataUseCase,
    private val getVodRelatedConfigUseCase: GetVodRelatedConfigUseCase
) : PlayerContentViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    menuInteractor,
    menuNavigationController,
    gridAdapterFocusPositionHolder,
    gridItemInfoCreator
) {
    /**
     * Holds the in-flight per-season episode request, so loadEpisodesForSeason can dispose it
     * before starting the next one and a slow earlier season cannot overwrite a newer one.
     */
    private var subscription: Disposable? = null
    // The one collector of playbackDataFlow; each onStart replaces it.
    private var playbackDataJob: Job? = null

    /**
     * The current playback item, read through value; its id, asset type, season and episode number
     * decide which rows are built and which episode is highlighted.
     */
    val playbackDataFlow = vodPlayerInfoHolder.playbackDataFlow
    /**
     * Holds the current season and episode row previews plus the updateSeason/updateEpisode flags
     * the UI reacts to; it starts from VodContentState.empty().
     */
    private val contentGroupsData = MutableStateFlow(VodContentState.empty())
    private val contentData = contentGroupsData.asStateFlow()

    /**
     * Error channel for episode loading failures; with no replay, an error emitted while nothing
     * collects is lost.
     */
    private val errorEvents = MutableSharedFlow<Throwable>()
    private val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * Season whose episodes the episode row shows, taken from playback at construction; it is -1
     * when no season is known, and loadEpisodesForSeason overwrites it.
     */
    private var selectedSeasonNumber: Int = playbackDataFlow.value?.additionalInfo?.seasonNumber ?: -1
    /**
     * Last episode number seen from playback; observeEpisodes only acts while this is non-null.
     */
    private var selectedEpisodeNumber: Int? = playbackDataFlow.value?.additionalInfo?.episodeNumber

    // Debounced switch to the season focused in the season row
    private val reloadAction: (Int) -> Unit by lazy {
        delayedAction(RELOAD_DELAY, this.viewModelScope.coroutineContext) { seasonNumber ->
            if (selectedSeasonNumber != seasonNumber) {
                updateSelectedSeason(seasonNumber)
            }
        }
    }

    fun getContentDataFlow() = contentData

    fun getErrorEvents(): SharedFlow<Throwable> = errorEventsFlow

    /**
     * Runs on Dispatchers.Default; the related list is fetched first, so season rows and the
     * related row are published together in one grid state update at the end.
     */
    fun requestData(assetId: String, assetType: AssetType) {
        viewModelScope.launch(Dispatchers.Default) {
            val relatedVods = if (!getVodRelatedConfigUseCase.isAvailable()) {
                emptyList()
            } else {
                getRelatedVods(assetId, assetType)
            }
            val rows = mutableListOf<GridBaseRowPreview>()

            if (assetType == AssetType.TvEpisode) {
                // Missing season or episode info falls back to 0 here, unlike the -1 used for
                // selectedSeasonNumber.
                val season = playbackDataFlow.value?.additionalInfo?.seasonNumber ?: 0
                val currentEpisodeNumber = playbackDataFlow.value?.additionalInfo?.episodeNumber ?: 0
                val currentEpisodeId = playbackDataFlow.value?.id.orEmpty()
                // Gets the cached seasons and the shared rows list, and reports the built season
                // and episode rows through handleSeasonRowsPair.
                getTvShowDataUseCase(
                    getSeasonsFromCache(),
                    season,
                    rows,
                    currentEpisodeNumber,
                    currentEpisodeId,
                    ::handleSeasonRowsPair
                )
                // Also sets selectedSeasonNumber to the playing season and fills the episode row
                // from cache or network.
                loadEpisodesForSeason(playbackDataFlow.value?.additionalInfo?.seasonNumber ?: 0)
            }

            if (relatedVods.isNotEmpty()) {
                rows.add(createRelatedRow(relatedVods))
            }

            // The grid state is marked CONTENT_GROUP_EMPTY whenever there are no related items,
            // even if season rows exist.
            mutableStateUpdate(rows, relatedVods.isEmpty())
        }
    }

    /**
     * Keeps only the first preview of each row, which later updates and findSelectedSeasonIndex
     * work on.
     */
    private fun handleSeasonRowsPair(pair: Pair<GridBaseRowPreview, GridBaseRowPreview>) {
        contentGroupsData.update { data ->
            data.copy(
                seasonRowPreview = pair.first.previews.firstOrNull() as SeasonRowPreview,
                episodeRowPreview = pair.second.previews.firstOrNull() as EpisodeRowPreview
            )
        }
    }

    /**
     * Reuses related rows cached in vodPlayerInfoHolder; only an empty cache triggers a request
     * for page 0. On failure the error goes to handleError and an empty list is returned, so the
     * grid is still built without a related row.
     */
    private suspend fun getRelatedVods(assetId: String, assetType: AssetType): List<WidgetPreview> {
        val cachedPlayerInfo = vodPlayerInfoHolder.vodPlayerInfo
        val relatedFromCache = cachedPlayerInfo.rows
        if (relatedFromCache.isNotEmpty()) {
            return relatedFromCache
        }

        return try {
            withContext(Dispatchers.Default) {
                vodRepository.getRelated(assetType, assetId, 0, getVodRelatedConfigUseCase.getRelatedPagingConfig())
                    .await().let {
                        vodMapper.mapAssets(
                            it,
                            "related/$assetType/$assetId",
                            ContentGroup.Type.UNDEFINED,
                            false
                        )
                    }
            }
        } catch (e: Throwable) {
            handleError(e)
            emptyList()
        }
    }

    private fun getSeasonsFromCache() = vodPlayerInfoHolder.vodPlayerInfo.seasons

    /**
     * Puts the related items, followed by a trailing ContentGroupEmptyPreview, into one row named
     * RELATED_ROW_NAME; for example 3 related items give a row of 4 previews.
     */
    private fun createRelatedRow(list: List<WidgetPreview>): GridBaseRowPreview {
        val relatedPreviewList = list.toMutableList()
        relatedPreviewList.add(ContentGroupEmptyPreview)
        val contentRows = listOf<WidgetPreview>(
            ContentGroupVodRowPreview(
                resourcesProvider.getString(R.string.VASeans_more_like_this),
                relatedPreviewList.toList(),
                RELATED_ROW_NAME
            )
        )
        return GridBaseRowPreview.ContentGroupRowPreview(
            contentRows,
            ContentGroupVodRowPreview::class.simpleName.orEmpty(),
            RELATED_ROW_NAME
        )
    }

    /**
     * Order matters: the season count is seeded before data is requested, and observation starts
     * even when there is no playback id to request data for.
     */
    override fun onStart(owner: LifecycleOwner) {
        updateSeasonsCount()
        val id = playbackDataFlow.value?.id
        if (id != null) {
            requestData(id, playbackDataFlow.value?.assetType.toContentType())
        }
        observePlaybackData()
    }

    /**
     * Despite its name, seasonCount holds the playing season number; e.g. season 2 with 10 cached
     * episodes calls initCachedSeasonsCount(2, 10), and an uncached season passes 0.
     */
    private fun updateSeasonsCount() {
        val seasonCount = (playbackDataFlow.value?.additionalInfo?.seasonNumber ?: 0)
        val episodes = vodPlayerInfoHolder.vodPlayerInfo.seasonEpisodesMap[seasonCount]
        getTvShowDataUseCase.initCachedSeasonsCount(seasonCount, episodes?.size ?: 0)
    }

    private fun updateSelectedSeason(seasonNumber: Int) {
        // Focus positions are reset before the rows are reloaded so focus does not point into the
        // old season's episodes.
        resetFocusPositions(gridCallback, gridState.value)
        updateSeasonListRow(seasonNumber)
        loadEpisodesForSeason(seasonNumber)
    }

    /**
     * Every selection refreshes the view state, but only season previews start the debounced
     * season reload.
     */
    override fun onWidgetSelected(widget: WidgetPreview) {
        viewState.update { viewStateFactory.create(widget) }
        if (widget is SeasonGridPreview) {
            reloadAction.invoke(widget.seasonNumber)
        }
    }

    /**
     * Only for episodes: focuses row 0 at the last season preview marked selected.
     */
    fun scrollToSelectedSeason() {
        val contentType = playbackDataFlow.value?.assetType
        if (contentType != null && contentType.isEpisode()) {
            gridCallback.setFocusPosition(0, findSelectedSeasonIndex())
            gridCallback.setFocusedRow(0)
        }
    }

    /**
     * Appends another page for selectedSeasonNumber as read now; the playback info is captured
     * before the request so the highlight uses it. The request goes into addDisposable rather than
     * subscription, so it is not cancelled by a season switch.
     */
    fun fetchMoreEpisodes() {
        val cachedPlayerInfo = vodPlayerInfoHolder.vodPlayerInfo
        val selectedSeasonTab = cachedPlayerInfo.selectedSeasonTab
        val additionalInfo = playbackDataFlow.value?.additionalInfo
        addDisposable(
            getTvShowDataUseCase.getEpisodesBySeason(selectedSeasonTab, selectedSeasonNumber)
                .ioSchedule()
                .subscribeBy(
                    onError = ::handleFetchMoreError,
                    onSuccess = { handleMoreEpisodes(additionalInfo, it) }
                )
        )
    }

    private fun handleFetchMoreError(e: Throwable) {
        viewModelScope.launch {
            errorEvents.emit(e)
        }
    }

    /**
     * Returns -1 when no season preview is selected; each preview in that row is cast to
     * SeasonGridPreview.
     */
    private fun findSelectedSeasonIndex(): Int {
        return contentGroupsData.value.seasonRowPreview.previews.indexOfLast {
            (it as SeasonGridPreview).isSelected
        }
    }

    /**
     * The new page is appended to the cached list and the whole list is shown; the playing episode
     * (1 if unknown) is highlighted only when the playing season equals selectedSeasonNumber.
     */
    private fun handleMoreEpisodes(additionalInfo: VodAdditional?, episodeList: List<TvEpisode>) {
        if (episodeList.isEmpty()) return
        val updatedEpisodes = cacheEpisodes(selectedSeasonNumber, episodeList)
        updateEpisodeListRow(
            updatedEpisodes,
            additionalInfo?.episodeNumber ?: DEFAULT_FIRST_ELEMENT,
            additionalInfo != null && additionalInfo.seasonNumber == selectedSeasonNumber
        )
    }

    private fun loadEpisodesForSeason(seasonNumber: Int) {
        val cachedPlayerInfo = vodPlayerInfoHolder.vodPlayerInfo
        val selectedSeasonTab = cachedPlayerInfo.selectedSeasonTab
        val currentEpisodeNumber = playbackDataFlow.value?.additionalInfo?.episodeNumber ?: DEFAULT_FIRST_ELEMENT
        // True only when the requested season is the one playing, e.g. playing season 2 and
        // loading season 3 gives false.
        val isSelectedSeason = playbackDataFlow.value?.additionalInfo?.seasonNumber == seasonNumber
        selectedSeasonNumber = seasonNumber
        // Clears the episode row before filling it, whether the episodes come from cache or from
        // the request below.
        resetLoadingState()

        val episodes = vodPlayerInfoHolder.vodPlayerInfo.seasonEpisodesMap[seasonNumber]
        if (!episodes.isNullOrEmpty()) {
            updateEpisodeListRow(episodes, currentEpisodeNumber, isSelectedSeason)
        } else {
            subscription?.let(::dispose)
            subscription = getTvShowDataUseCase.getEpisodesBySeason(selectedSeasonTab, seasonNumber)
                .ioSchedule()
                .subscribeBy(
                    onError = ::handleEpisodesBySeasonError,
                    onSuccess = { handleEpisodesBySeasonLoaded(seasonNumber, currentEpisodeNumber, isSelectedSeason, it) }
                )
                .addTo(compositeDisposable)
        }
    }

    private fun handleEpisodesBySeasonError(e: Throwable) {
        viewModelScope.launch {
            errorEvents.emit(e)
        }
    }

    /**
     * An empty response is ignored. Otherwise the season's cached list is replaced rather than
     * extended, in a copied map written back through setVodPlayerInfo.
     */
    private fun handleEpisodesBySeasonLoaded(
        seasonNumber: Int,
        currentEpisodeNumber: Int,
        isSelectedSeason: Boolean,
        episodeList: List<TvEpisode>
    ) {
        if (episodeList.isEmpty()) return
        getTvShowDataUseCase.addCachedSeasonsCount(seasonNumber, episodeList.size)
        val seasonEpisodesMap = vodPlayerInfoHolder.vodPlayerInfo.seasonEpisodesMap.toMutableMap()
        seasonEpisodesMap[seasonNumber] = episodeList
        vodPlayerInfoHolder.setVodPlayerInfo(
            vodPlayerInfoHolder.vodPlayerInfo.copy(
                seasonEpisodesMap = seasonEpisodesMap
            )
        )
        updateEpisodeListRow(episodeList, currentEpisodeNumber, isSelectedSeason)
    }

    /**
     * Removes the use case's default episode previews from the current row, then flags the episode
     * row for redraw.
     */
    private fun resetLoadingState() {
        getTvShowDataUseCase.removeDefaultEpisodes(contentData.value.episodeRowPreview)
        contentGroupsData.update { it.copy(updateEpisode = true) }
    }

    /**
     * Pushes the season preview updated for this episode to seasonGridCallback only when the use
     * case returns one and the view state is Player.
     */
    private fun updateSeasonGridInfoIfNeed(episode: TvEpisode, isNeedUpdateSelectedEpisode: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            val updatedSeason = getTvShowDataUseCase.updateSelectedSeason(
                contentData.value.seasonRowPreview,
                episode,
                isNeedUpdateSelectedEpisode
            )
            if (updatedSeason != null) {
                if (viewStateFlow.value is ViewState.Player) {
                    seasonGridCallback.invoke(updatedSeason)
                }
            }
        }
    }

    private fun updateSeasonListRow(seasonNumber: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            val additionalInfo = playbackDataFlow.value?.additionalInfo
            getTvShowDataUseCase.reloadSeasonList(
                contentData.value.seasonRowPreview,
                seasonNumber,
                if (additionalInfo != null && additionalInfo.seasonNumber == seasonNumber) {
                    additionalInfo.episodeNumber
                } else {
                    DEFAULT_FIRST_ELEMENT
                }
            )

            contentGroupsData.update {
                it.copy(updateSeason = true)
            }
        }
    }

    /**
     * episodeId is an episode number, not an id. After the row is rebuilt, the matching episode,
     * or the first one, is used to refresh the season grid.
     */
    private fun updateEpisodeListRow(episodeList: List<TvEpisode>, episodeId: Int, isSelectedSeason: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            getTvShowDataUseCase.updateEpisodeList(
                contentData.value.episodeRowPreview,
                episodeList,
                episodeId,
                isSelectedSeason
            )

            contentGroupsData.update {
                it.copy(updateEpisode = true)
            }
            // Every caller passes a non-empty list, so the first-element fallback has an element
            // to use.
            val episode = episodeList.firstOrNull { it.episodeNumber == episodeId } ?: episodeList[0]
            updateSeasonGridInfoIfNeed(episode, true)
        }
    }

    /**
     * Appends a page to the season's cached episodes and returns the full list; e.g. 10 cached
     * plus 10 new returns 20 and adds 10 to the cached count.
     */
    private fun cacheEpisodes(seasonNumber: Int, episodes: List<TvEpisode>): List<TvEpisode> {
        getTvShowDataUseCase.addCachedSeasonsCount(seasonNumber, episodes.size)
        val seasonEpisodesMap = vodPlayerInfoHolder.vodPlayerInfo.seasonEpisodesMap.toMutableMap()
        val updatedEpisodes = seasonEpisodesMap[seasonNumber]?.toMutableList() ?: mutableListOf()
        updatedEpisodes.addAll(episodes)
        seasonEpisodesMap[seasonNumber] = updatedEpisodes
        vodPlayerInfoHolder.setVodPlayerInfo(
            vodPlayerInfoHolder.vodPlayerInfo.copy(
                seasonEpisodesMap = seasonEpisodesMap
            )
        )
        return updatedEpisodes
    }

    /**
     * When playback moves to another episode, the row is re-highlighted from cached episodes of
     * the playing season. The highlight applies only if that season is the one displayed. The new
     * number is recorded even when nothing is cached.
     */
    private fun observeEpisodes(data: PlaybackData?) {
        viewModelScope.launch(Dispatchers.Default) {
            val currentEpisodeNumber = data?.additionalInfo?.episodeNumber
            val currentSeason = data?.additionalInfo?.seasonNumber
            // E.g. selected 3 and playback now at 4 in displayed season 2: the row is redrawn
            // highlighting 4, then 4 is stored.
            if (selectedEpisodeNumber != null && currentEpisodeNumber != selectedEpisodeNumber) {
                val episodes = vodPlayerInfoHolder.vodPlayerInfo.seasonEpisodesMap[currentSeason].orEmpty()
                if (episodes.isNotEmpty()) {
                    updateEpisodeListRow(
                        episodes,
                        currentEpisodeNumber ?: DEFAULT_FIRST_ELEMENT,
                        currentSeason == selectedSeasonNumber
                    )
                }
                selectedEpisodeNumber = currentEpisodeNumber
            }
        }
    }

    private fun observePlaybackData() {
        playbackDataJob?.cancel()
        playbackDataJob = playbackDataFlow.onEach {
            observeEpisodes(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Replaces all grid rows at once; the related list alone decides between CONTENT_GROUP_EMPTY
     * and DEFAULT.
     */
    private fun mutableStateUpdate(list: List<GridBaseRowPreview>, isRelatedEmpty: Boolean) {
        mutableGridState.update {
            it.copy(
                rows = list,
                state = if (isRelatedEmpty) GridState.State.CONTENT_GROUP_EMPTY else GridState.State.DEFAULT
            )
        }
    }

    companion object {
        private const val RELATED_ROW_NAME = "RelatedRow"
        /**
         * Debounce time in milliseconds for season selection.
         */
        private const val RELOAD_DELAY = 500L
        /**
         * Episode number used when none is known, and for any season other than the playing one.
         */
        private const val DEFAULT_FIRST_ELEMENT = 1
    }
}
