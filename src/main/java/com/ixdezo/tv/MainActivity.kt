/*
 * Sets up the main screen, starts the auth navigation listeners for the activity's lifecycle and
 * picks the first panel. When launched with an asset id, it fetches that asset and its parent show
 * through WildfireApi, writes the seasons and PlaybackData into VodPlayerInfoHolder, and only then
 * shows the VOD panel. As PlayerContentListener and HostNavigator, it keeps the chosen channel,
 * decides whether an episode can play through EpisodeResponseMapper, shows toasts and logs the
 * other callbacks.
 */
package com.ixdezo.tv

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import channel.ChannelSelection
import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.tv.ui.player_additional_content.LivePlayerContentFragment
import com.ixdezo.tv.ui.player_additional_content.PlayerContentListener
import com.ixdezo.tv.ui.player_additional_content.vod.VodPlayerContentFragment
import com.commonWildfire.dto.assets.Asset as AssetEntity
import com.commonWildfire.dto.assets.mapper.AssetTypeRequestMapper
import com.commonWildfire.dto.assets.mapper.EpisodeResponseMapper
import com.commonWildfire.util.serialization.PackUtils
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.series.Season
import com.ixdezo.android.wildfire.network.api.WildfireApi
import holder.VodPlayerInfo
import holder.VodPlayerInfoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import tv.oneplusone.player.ui.tv.domain.model.PlaybackData
import tv.oneplusone.player.ui.tv.domain.model.vod.VodAdditional
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.navigation.auth.NavigationEventsListener
import com.ixdezo.tv.navigation.auth.RightSideDialogEventListener
import com.ixdezo.tv.navigation.auth.TipsEventListener
import dagger.hilt.android.AndroidEntryPoint
import host.HostNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import toast.ToastDirection
import tv.oneplusone.core.ui.tv.domain.models.toast.ToastType
import tv.oneplusone.player.core.error.PlayerError

/**
 * Hosts the app's screens in one fragment container: the live player panel at start, or the VOD
 * panel when the intent names an asset ([EXTRA_ASSET_ID]) to play.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity(), PlayerContentListener, HostNavigator {

    @Inject
    lateinit var authNavigationHolder: AuthNavigationHolder

    @Inject
    lateinit var vodPlayerInfoHolder: VodPlayerInfoHolder

    @Inject
    lateinit var wildfireApi: WildfireApi

    @Inject
    lateinit var episodeMapper: EpisodeResponseMapper

    /** The channel last chosen in the live panel. */
    var channelSelection: ChannelSelection? = null
        /**
         * Written only by selectChannel. It is a plain field, so a recreated activity starts again
         * with null.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The auth flow navigates through this activity and its fragments.
        authNavigationHolder.attach(this)
        // Each listener runs in its own lifecycleScope coroutine and stops when the activity is
        // destroyed; attach comes first, so the holder already has the activity when they start.
        lifecycleScope.launch { NavigationEventsListener(authNavigationHolder, lifecycle).run() }
        lifecycleScope.launch { RightSideDialogEventListener(authNavigationHolder, this@MainActivity).run() }
        lifecycleScope.launch { TipsEventListener(authNavigationHolder, lifecycle).run() }
        val assetId = intent.getStringExtra(EXTRA_ASSET_ID)
        // Only a fresh start chooses a panel; after recreation, the fragment manager brings back
        // the fragment that was shown, so nothing is replaced.
        if (savedInstanceState == null && assetId == null) {
            show(LivePlayerContentFragment.create())
        } else if (savedInstanceState == null && assetId != null) {
            // show waits for playVod, so the holder is filled before the VOD fragment exists; if
            // the activity is destroyed during the fetch, the coroutine is cancelled and show
            // never runs.
            lifecycleScope.launch {
                playVod(assetId)
                show(VodPlayerContentFragment.create())
            }
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .commit()
    }

    /**
     * Tells the VOD panel what plays, as the player would: the asset and, for an episode, its show's
     * seasons. An asset that can't be had plays as a VOD of that id.
     */
    private suspend fun playVod(assetId: String) {
        // A failed fetch is logged and becomes null, so playback still goes ahead with the id
        // alone.
        val asset = runCatching { fetchAsset(assetId) }.onFailure(Timber::e).getOrNull()
        val showId = asset?.parentId
        // The parent show is fetched only when the asset has a parentId, and a failure there is
        // swallowed the same way.
        val show = showId?.let { runCatching { fetchAsset(it) }.onFailure(Timber::e).getOrNull() }
        val type = AssetTypeRequestMapper.typeOf(asset?.type)
        // Example: an episode whose show has seasons 1 and 2 gives two Season entries, with the
        // show id as the selected tab; with no show, the seasons are empty and the tab is an empty
        // string.
        vodPlayerInfoHolder.setVodPlayerInfo(
            VodPlayerInfo(seasons = show?.seasons.orEmpty().map { Season(it.id, it.number) }, selectedSeasonTab = showId.orEmpty())
        )
        // Season and episode numbers are passed only for an EPISODE; any other type gets null.
        val episode = asset?.takeIf { type == Asset.AssetType.EPISODE }?.let { VodAdditional(it.seasonNumber, it.episodeNumber) }
        vodPlayerInfoHolder.setPlaybackData(PlaybackData(assetId, type, episode))
    }

    /** An asset as api/v1/assets/{id} answers it (the client calls that path fetchEvent). */
    private suspend fun fetchAsset(id: String): AssetEntity = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. A reply with no body throws IllegalStateException, for id 42
        // with the message No asset 42, and playVod's runCatching catches it.
        PackUtils.unpackJson(AssetEntity::class.java, checkNotNull(wildfireApi.fetchEvent(id).await().body()) { "No asset $id" })
    }

    override fun selectChannel(selection: ChannelSelection) {
        Timber.i("Channel chosen: %s", selection.title)
        channelSelection = selection
    }

    /** An episode plays when the backend answers it available to the account or free. */
    override fun isEpisodePlayable(tvEpisode: TvEpisode): Boolean =
        episodeMapper.mapSingle(tvEpisode).let { it.isAvailable || it.isFree }

    override fun openDetails(gridAssetDetailNavigationData: GridAssetDetailNavigationData) {
        // Only logged; no navigation happens here.
        Timber.i("Details asked for: %s", gridAssetDetailNavigationData)
    }

    override fun handleError(error: PlayerError) {
        Timber.e(error)
    }

    override fun selectPosition(position: Int) {
        Timber.i("Position chosen: %d", position)
    }

    override fun showToast(direction: ToastDirection) {
        // Each toast type maps to one string, shown for the long duration.
        val text = when (direction.data.toastType) {
            ToastType.ThankType -> R.string.toast_thanks
            ToastType.ErrorType -> R.string.auth_error_title
        }
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /** This activity shows no right-side menu, so there is none to close. */
    override fun dismissRightSideMenu() = Unit

    companion object {
        /** The id of the asset to play; the VOD panel shows it. */
        const val EXTRA_ASSET_ID = "asset_id"
    }
}
