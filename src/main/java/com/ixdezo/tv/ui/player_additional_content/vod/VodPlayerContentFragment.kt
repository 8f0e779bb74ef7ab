/*
 * The VOD side panel built on the player content base. It resolves its own view model through a
 * chain of producers and keeps shared season and episode adapters that outlive single row views.
 * It installs grid callbacks that let the view model scroll rows and move focus, and collects
 * content and error flows while the view is started. The view model reaches into the view only
 * through these callbacks, so they are cleared when the view is destroyed.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import actions.ItemClickAction
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.tv.R
import com.ixdezo.tv.base.player.ControlGlueTimerManager
import com.ixdezo.tv.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.EpisodeRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.SeasonRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.preview.VodPreview
import com.ixdezo.tv.ui.main.grid.model.uiModels.EpisodeGridPreview
import com.ixdezo.tv.ui.main.grid.model.uiModels.SeasonGridPreview
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.tv.util.toContentType
import gridfocus.GridCallback
import handler.ErrorHandler
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import uimodels.TvShowWrapper
import widgets.EpisodeItemWidget
import widgets.ItemsAdapter
import widgets.SeasonsItemWidget

/**
 * The side panel over a playing VOD: the season and episode rows of a show's episode, and the VODs
 * related to what plays. Focusing a season switches the episode row to it; focusing the last
 * episode loads the season's next page.
 */
class VodPlayerContentFragment : Hilt_VodPlayerContentFragment<VodPlayerContentViewModel>() {
    companion object {
        /**
         * Takes no arguments, so the panel's content comes from the view model's playback data,
         * not from fragment arguments.
         */
        fun create() = VodPlayerContentFragment()
    }

    /**
     * Set by VodPlayerContentFragmentInjector before the view is created.
     */
    lateinit var controlGlueTimerManager: ControlGlueTimerManager
    lateinit var episodeItemWidget: EpisodeItemWidget
    lateinit var errorHandler: ErrorHandler
    lateinit var seasonsItemWidget: SeasonsItemWidget

    /** What `by viewModels()` builds, from its pieces: the fragment's own store and Hilt's factory. */
    override val viewModel: VodPlayerContentViewModel by viewModelLazy()

    /**
     * Reused by every season and episode row view, so a submit from observeSeasonsState or
     * showSeason reaches rows that are already on screen.
     */
    private lateinit var seasonsAdapter: ItemsAdapter
    private lateinit var episodesAdapter: ItemsAdapter

    /** The item of each row that takes focus when the row does. */
    private val focusPositions = mutableMapOf<Int, Int>()

    private fun viewModelLazy(): Lazy<VodPlayerContentViewModel> {
        // NONE because it is only read on the main thread. The store, factory and extras producers
        // share this one lazy, so the owner is resolved once for all three.
        val ownerDelegate = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProducer(FragmentProducer(this)))
        return ViewModelLazy(
            VodPlayerContentViewModel::class,
            ViewModelStoreProducer(ownerDelegate),
            DefaultFactoryProducer(this, ownerDelegate),
            DefaultExtrasProducer(null, ownerDelegate)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated because the base builds the grid adapter there, and
        // rowView uses these adapters for season and episode rows.
        seasonsAdapter = ItemsAdapter(seasonsItemWidget, widgetDelegate)
        episodesAdapter = ItemsAdapter(episodeItemWidget, widgetDelegate)
        super.onViewCreated(view, savedInstanceState)
        // Replaces the base's binding to onPreviewSelected; onItemSelected forwards to
        // onWidgetSelected and also drives episode paging.
        widgetDelegate.onSelected = ::onItemSelected
        viewModel.gridCallback = object : GridCallback {
            override fun setFocusPosition(row: Int, position: Int) {
                // Negative positions clamp to 0: setFocusPosition(1, -1) stores 0 and scrolls row
                // 1 to its first item.
                focusPositions[row] = maxOf(position, 0)
                // Posted so it runs after pending layout. If the row is not bound yet, nothing
                // scrolls, but the stored position is still used by setFocusedRow.
                contentGrid.post { rowItems(row)?.scrollToPosition(maxOf(position, 0)) }
            }

            // The row takes focus on the item of its focus position.
            override fun setFocusedRow(row: Int) {
                contentGrid.post {
                    contentGrid.selectedPosition = row
                    // An item that is not bound, for example off screen, gets no focus request;
                    // the grid's selection still moves to the row.
                    rowItems(row)?.findViewHolderForAdapterPosition(focusPositions[row] ?: 0)?.itemView?.requestFocus()
                }
            }
        }
        // Posted onto the grid's queue so that the season adapter is updated on the main thread,
        // after pending layout.
        viewModel.seasonGridCallback = { season -> contentGrid.post { showSeason(season) } }
        val observeSeasons = ObserveContentSeasonsFunction(this)
        val observeErrors = ObserveContentErrorFunction(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.getContentDataFlow().collect { observeSeasons(it) } }
                launch { viewModel.getErrorEvents().collect { observeErrors(it) } }
            }
        }
    }

    override fun onDestroyView() {
        // The view model outlives the view: it drops the callbacks into it.
        viewModel.gridCallback = GridCallback.None
        viewModel.seasonGridCallback = {}
        super.onDestroyView()
    }

    /** Shows the rows whose content changed; the season flag stays set, so that row is compared too. */
    fun observeSeasonsState(tvShow: TvShowWrapper) {
        // A season list equal to the one shown is not submitted again, so the season row keeps its
        // state; episodes are submitted whenever their flag is set.
        val seasons = tvShow.seasonRowPreview.previews.toList()
        if (tvShow.updateSeason && seasons != seasonsAdapter.items) seasonsAdapter.submit(seasons)
        if (tvShow.updateEpisode) episodesAdapter.submit(tvShow.episodeRowPreview.previews.toList())
    }

    /** A load failed: the panel offers a retry. */
    fun observeErrorState(e: Throwable) {
        // Shows the retry button even while a grid state may be showing items; the next grid state
        // sets its visibility again.
        Timber.e(e)
        binding.contentRetry.visibility = View.VISIBLE
    }

    /**
     * The row's first preview picks the view. Season and episode rows reuse the shared adapters
     * and get no title. A VOD group row gets a fresh adapter each time it is created, and any
     * other row goes to the base, which handles channel rows.
     */
    override fun rowView(parent: ViewGroup, row: GridBaseRowPreview): View? =
        when (val preview = row.previews.firstOrNull()) {
            // As the season row shows, focus goes to the chosen season, so that no season changes without a key.
            is SeasonRowPreview -> gridRowWidgetFactory.create(parent, null, seasonsAdapter.apply { submit(preview.previews.toList()) })
                .also { viewModel.scrollToSelectedSeason() }
            is EpisodeRowPreview -> gridRowWidgetFactory.create(parent, null, episodesAdapter.apply { submit(preview.previews.toList()) })
            is ContentGroupVodRowPreview ->
                gridRowWidgetFactory.create(parent, preview.title, ItemsAdapter(contentGroupItemWidget, widgetDelegate).apply { submit(preview.items) })
            else -> super.rowView(parent, row)
        }

    override fun refreshContent() {
        // The scroll follows the reload so that the season row points back at the selected season.
        viewModel.reloadContent()
        viewModel.scrollToSelectedSeason()
    }

    override fun onRetryClick() {
        // Hidden first; if the reload fails again, the error path shows it again.
        binding.contentRetry.visibility = View.GONE
        viewModel.reloadContent()
        viewModel.scrollToSelectedSeason()
    }

    override fun onPreviewClick(preview: WidgetPreview, itemClickAction: ItemClickAction) {
        // VOD previews open details by id. Episodes go to the host only when they carry an episode
        // the host deems playable, and the host gets their index in the episode list. Every other
        // preview is ignored.
        when (preview) {
            is VodPreview -> playerListener?.openDetails(GridAssetDetailNavigationData(preview.id))
            is EpisodeGridPreview -> {
                val episode = preview.episode ?: return
                if (playerListener?.isEpisodePlayable(episode) == true) {
                    playerListener?.selectPosition(episodesAdapter.items.indexOf(preview))
                }
            }
        }
    }

    private fun onItemSelected(preview: WidgetPreview) {
        viewModel.onWidgetSelected(preview)
        // Paging starts only from the last item, and only if it carries an episode. With 20
        // episodes shown, selecting the 20th calls fetchMoreEpisodes; selecting the 19th does not.
        if (preview is EpisodeGridPreview && preview.episode != null && preview == episodesAdapter.items.lastOrNull()) {
            viewModel.fetchMoreEpisodes()
        }
    }

    private fun showSeason(season: SeasonGridPreview) {
        // Swaps in the updated season by season number and leaves the rest as they are: seasons
        // [1, 2, 3] with an update for 2 become [1, updated 2, 3]. Every item must be a
        // SeasonGridPreview, or the cast throws.
        seasonsAdapter.submit(seasonsAdapter.items.map { if ((it as SeasonGridPreview).seasonNumber == season.seasonNumber) season else it })
    }

    /**
     * The inner list of the row at that grid position; null when that row's view holder is not
     * bound.
     */
    private fun rowItems(row: Int): RecyclerView? =
        contentGrid.findViewHolderForAdapterPosition(row)?.itemView?.findViewById(R.id.row_items)
}

// The fragment's name for loading the panel again: what plays, from the start.
private fun VodPlayerContentViewModel.reloadContent() {
    // Nothing plays yet when the value is null, and then no request goes out; an episode asset is
    // requested as TvEpisode through toContentType.
    playbackDataFlow.value?.let { requestData(it.id, it.assetType.toContentType()) }
}
