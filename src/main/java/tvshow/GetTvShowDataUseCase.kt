/*
 * Builds the VOD panel's season and episode rows and fetches a season's episodes page by page.
 * cachedSeasonsCount maps a season number to how many of its episodes are counted so far. invoke
 * uses that count to size the placeholder episode row, and getEpisodesBySeason uses it as the page
 * offset. The offset moves only when a caller inits or adds to the count, so two fetches with no
 * add between them request the same page. The other methods change the caller's row objects in
 * place: invoke fills rows with placeholders, removeDefaultEpisodes strips them, and
 * updateEpisodeList replaces the row's contents.
 */
package tvshow

import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.android.domain.model.asset.series.Season
import com.ixdezo.android.wildfire.network.api.WildfireApi
import com.ixdezo.tv.ui.main.grid.adapters.items.EpisodeRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.SeasonRowPreview
import com.ixdezo.tv.ui.main.grid.model.uiModels.EpisodeGridPreview
import com.ixdezo.tv.ui.main.grid.model.uiModels.SeasonGridPreview
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * A show's season and episode rows for the VOD panel, and its episodes page by page: the next page
 * of a season starts after the episodes counted for it so far.
 */
class GetTvShowDataUseCase @Inject constructor(private val wildfireApi: WildfireApi) {
    /**
     * Season number to episode count. Every reader treats a missing key as zero.
     */
    private val cachedSeasonsCount = ConcurrentHashMap<Int, Int>()

    /**
     * Adds the season row and the episode row to [rows] and hands both to [onRows]. The playing
     * [season] is selected and names the playing episode; the episode row keeps a place for each
     * episode counted for that season (one at least) until they load.
     */
    operator fun invoke(
        seasons: List<Season>,
        season: Int,
        rows: MutableList<GridBaseRowPreview>,
        currentEpisodeNumber: Int,
        currentEpisodeId: String,
        onRows: (Pair<GridBaseRowPreview, GridBaseRowPreview>) -> Unit
    ) {
        val seasonRow = SeasonRowPreview()
        seasons.mapTo(seasonRow.previews) {
            // Only the season equal to the playing one is built selected and carries the playing
            // episode's number and id. The others get only their number.
            if (it.number == season) SeasonGridPreview(it.number, true, currentEpisodeNumber, currentEpisodeId) else SeasonGridPreview(it.number)
        }
        val episodeRow = EpisodeRowPreview()
        // There is always at least one placeholder. For example, a count that is absent or 0 gives
        // one Default, and a count of 20 gives twenty.
        repeat(maxOf(cachedSeasonsCount[season] ?: 0, 1)) { episodeRow.previews.add(EpisodeGridPreview.Default) }
        // Seasons row first, then episodes. Both go into rows in that order before onRows receives
        // the same pair.
        val pair = row(seasonRow, SEASONS_ROW) to row(episodeRow, EPISODES_ROW)
        rows.add(pair.first)
        rows.add(pair.second)
        onRows(pair)
    }

    /**
     * Overwrites the season's count, so the next fetch starts at this offset.
     */
    fun initCachedSeasonsCount(seasonNumber: Int, count: Int) {
        cachedSeasonsCount[seasonNumber] = count
    }

    fun addCachedSeasonsCount(seasonNumber: Int, count: Int) {
        // merge adds count to the stored value, or stores it if absent. For example, 20 then 20
        // gives 40, so the next page is requested from offset 40.
        cachedSeasonsCount.merge(seasonNumber, count, Int::plus)
    }

    /** The next page of a season's episodes of the show [tvShowId]. */
    fun getEpisodesBySeason(tvShowId: String, seasonNumber: Int): Single<List<TvEpisode>> =
        wildfireApi.fetchTvShowSeason(tvShowId, seasonNumber, EPISODES_PAGE_SIZE, cachedSeasonsCount[seasonNumber] ?: 0)

    fun removeDefaultEpisodes(episodeRow: EpisodeRowPreview) {
        // Removes every preview equal to the Default placeholder and leaves loaded episodes in
        // their order.
        episodeRow.previews.removeIf { it == EpisodeGridPreview.Default }
    }

    /** Selects season [seasonNumber], naming its episode [episodeNumber]. */
    fun reloadSeasonList(seasonRow: SeasonRowPreview, seasonNumber: Int, episodeNumber: Int) {
        // Every preview is rebuilt: the matching season becomes selected with the new episode
        // number, and all others are deselected and keep their own episode number.
        seasonRow.previews.replaceAll {
            // The cast throws if the row holds anything other than SeasonGridPreview.
            val season = it as SeasonGridPreview
            if (season.seasonNumber == seasonNumber) season.copy(isSelected = true, episodeNumber = episodeNumber) else season.copy(isSelected = false)
        }
    }

    /** Shows [episodes]; in the playing season the one numbered [episodeNumber] is selected. */
    fun updateEpisodeList(episodeRow: EpisodeRowPreview, episodes: List<TvEpisode>, episodeNumber: Int, isSelectedSeason: Boolean) {
        // A preview is selected only if it is in the playing season and its number matches. So
        // episode 3 of another season is never selected.
        val previews = episodes.map { EpisodeGridPreview(it, isSelectedSeason && it.episodeNumber == episodeNumber) }
        // Clearing first means placeholders and the previous contents are replaced, not appended
        // to.
        episodeRow.previews.clear()
        episodeRow.previews.addAll(previews)
    }

    /** Names [episode] in its season's preview; that preview, or null when nothing changed. */
    fun updateSelectedSeason(seasonRow: SeasonRowPreview, episode: TvEpisode, isNeedUpdateSelectedEpisode: Boolean): SeasonGridPreview? {
        // Returns null both when no update is asked for and when the episode's season is not in
        // the row.
        if (!isNeedUpdateSelectedEpisode) return null
        val index = seasonRow.previews.indexOfFirst { (it as SeasonGridPreview).seasonNumber == episode.seasonNumber }
        if (index < 0) return null
        // The copy keeps isSelected and swaps in the episode's number and id. Writing it back
        // makes the row and the returned preview the same object.
        val updated = (seasonRow.previews[index] as SeasonGridPreview).copy(episodeNumber = episode.episodeNumber, episodeId = episode.id)
        seasonRow.previews[index] = updated
        return updated
    }

    /**
     * Wraps one preview in a one-item content group row. The row is titled with the preview's
     * class simple name, or an empty string if the class has none.
     */
    private fun row(preview: tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview, id: String) =
        GridBaseRowPreview.ContentGroupRowPreview(listOf(preview), preview::class.simpleName.orEmpty(), id)

    private companion object {
        const val SEASONS_ROW = "SeasonsRow"
        const val EPISODES_ROW = "EpisodesRow"
        // Episodes requested per fetch. After a full page, adding 20 to the season's count points
        // the next fetch at the following page.
        const val EPISODES_PAGE_SIZE = 20
    }
}
