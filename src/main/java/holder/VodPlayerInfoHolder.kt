/*
 * Singleton store shared by the player and its VOD panel. Playback data is a StateFlow that
 * collectors observe as it changes. The panel info is a plain snapshot, read on demand and
 * replaced as a whole.
 */
package holder

import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.android.domain.model.asset.series.Season
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tv.oneplusone.player.ui.tv.domain.model.PlaybackData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the player holds for the VOD panel: the related items it already has, the show's seasons,
 * the episodes loaded per season number and the show whose season tabs are shown.
 */
data class VodPlayerInfo(
    val rows: List<tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview> = emptyList(),
    val seasons: List<Season> = emptyList(),
    val seasonEpisodesMap: Map<Int, List<TvEpisode>> = emptyMap(),
    val selectedSeasonTab: String = "",
)

/** The VOD being played and what is known of it, shared by the player and its panel. */
@Singleton
class VodPlayerInfoHolder @Inject constructor() {
    /**
     * Null until playback data is set. StateFlow skips a value equal to the current one, so
     * collectors do not see repeats.
     */
    private val _playbackDataFlow = MutableStateFlow<PlaybackData?>(null)
    val playbackDataFlow: StateFlow<PlaybackData?> = _playbackDataFlow.asStateFlow()

    /**
     * Volatile, so a replacement written on one thread is seen by readers on others. Each read
     * returns one whole VodPlayerInfo.
     */
    @Volatile
    private var info = VodPlayerInfo()
    val vodPlayerInfo: VodPlayerInfo get() = info

    fun setPlaybackData(data: PlaybackData?) {
        _playbackDataFlow.value = data
    }

    /**
     * Replaces every field at once; to change one field, copy the current vodPlayerInfo first.
     */
    fun setVodPlayerInfo(vodPlayerInfo: VodPlayerInfo) {
        info = vodPlayerInfo
    }
}
