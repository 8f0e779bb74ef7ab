package com.commonWildfire.dto.assets.mapper

import com.commonWildfire.dto.assets.CrewResponse
import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.payment.data.Mapper
import crew.Crew
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class AssetResponseMapper @Inject constructor() : Mapper<com.commonWildfire.dto.assets.Asset, Asset> {
    override fun mapSingle(input: com.commonWildfire.dto.assets.Asset): Asset = TODO()
}

class AssetTypeRequestMapper @Inject constructor() : Mapper<Asset.AssetType?, String> {
    override fun mapSingle(input: Asset.AssetType?): String = TODO()
}

class CrewResponseMapper @Inject constructor() : Mapper<CrewResponse, Crew> {
    override fun mapSingle(input: CrewResponse): Crew = TODO()
}

class EpisodeResponseMapper @Inject constructor() : Mapper<TvEpisode, Episode> {
    override fun mapSingle(input: TvEpisode): Episode = TODO()
}
