package tv.oneplusone.player.ui.tv.domain.model

import com.ixdezo.android.domain.model.asset.Asset
import tv.oneplusone.player.ui.tv.domain.model.vod.VodAdditional

/** What the player plays: the asset's id and type, and an episode's place in its show. */
data class PlaybackData(val id: String, val assetType: Asset.AssetType?, val additionalInfo: VodAdditional? = null)
