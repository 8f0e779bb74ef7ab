/*
 * Maps backend assets to domain movies, series and episodes, and crew answers to Crew.
 * AssetResponseMapper picks the domain class with AssetTypeRequestMapper.typeOf, hands episodes to
 * EpisodeResponseMapper, and builds series and movies itself. All three then get their images
 * through withImages. Subtitles and payment packages are always left empty, and missing texts
 * become empty strings.
 */
package com.commonWildfire.dto.assets.mapper

import com.commonWildfire.dto.assets.CrewResponse
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.movie.Movie
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.asset.series.Season
import com.ixdezo.android.domain.model.asset.series.Series
import com.ixdezo.android.payment.data.Mapper
import crew.Crew
import images.ImagePool
import javax.inject.Inject
import com.commonWildfire.dto.assets.Asset as AssetEntity

/**
 * Builds a series, an episode or, for any other kind, a movie, each with its images.
 */
class AssetResponseMapper @Inject constructor(
    private val episodeMapper: EpisodeResponseMapper
) : Mapper<AssetEntity, Asset> {
    /**
     * An unrecognised type such as "channel", or no type at all, becomes MOVIE in typeOf and so
     * builds a Movie.
     */
    override fun mapSingle(input: AssetEntity): Asset = when (AssetTypeRequestMapper.typeOf(input.type)) {
        Asset.AssetType.EPISODE -> episodeMapper.mapSingle(input)
        // The season count comes from the seasons list itself, so an answer listing none gives
        // zero.
        Asset.AssetType.SERIES -> Series(
            uuid = input.id,
            name = input.name.orEmpty(),
            providerName = input.providerName.orEmpty(),
            providerLogo = input.providerLogo.orEmpty(),
            isBookmarked = input.favorite,
            plot = input.description,
            genres = input.genres,
            seasonCount = input.seasons.size,
            seasons = input.seasons.map { Season(it.id, it.number) },
            localizedSubtitles = emptyList(),
            paymentPackageDtos = emptyList(),
            contentVersion = 0
        ).withImages(input)
        // pool starts null, and withImages then sets the image pool from the answer.
        Asset.AssetType.MOVIE -> Movie(
            uuid = input.id,
            name = input.name.orEmpty(),
            providerName = input.providerName.orEmpty(),
            providerLogo = input.providerLogo.orEmpty(),
            pool = null,
            isFavorite = input.favorite,
            isHidden = null,
            description = input.description,
            year = input.year,
            durationSeconds = input.durationSeconds,
            genres = input.genres,
            localizedSubtitles = emptyList(),
            paymentPackageDtos = emptyList(),
            position = 0
        ).withImages(input)
    }
}

/** The asset with the images its answer holds. */
private fun <T : Asset> T.withImages(input: AssetEntity): T = apply {
    // Sets the pool in place and returns the same object. With no pool in the answer, it becomes
    // null and overwrites any earlier value.
    imagePool = input.imagePool?.let { ImagePool(it.artworkCanonical?.url, it.artworkMedium?.url, it.artworkAlternative?.url) }
}

/**
 * The kind an asset is asked for by, as the key of the asset query; no type asks for a vod.
 */
class AssetTypeRequestMapper @Inject constructor() : Mapper<Asset.AssetType?, String> {
    /**
     * A null type asks as a movie, so null and MOVIE both give "vod". The !! requires every type
     * passed in to have a key in KINDS.
     */
    override fun mapSingle(input: Asset.AssetType?): String = KINDS[input ?: Asset.AssetType.MOVIE]!!

    companion object {
        /**
         * One table serves both directions: mapSingle reads it by type and typeOf searches its
         * values, so a kind added here is understood both ways.
         */
        private val KINDS = mapOf(
            Asset.AssetType.MOVIE to "vod",
            Asset.AssetType.SERIES to "tvgroup",
            Asset.AssetType.EPISODE to "tvepisode"
        )

        /** The type of an asset of the given kind; an unknown kind is a movie. */
        fun typeOf(kind: String?) = KINDS.entries.firstOrNull { it.value == kind }?.key ?: Asset.AssetType.MOVIE
    }
}

class CrewResponseMapper @Inject constructor() : Mapper<CrewResponse, Crew> {
    /**
     * The role, image url and biography stay null when absent; only the name gets a default.
     */
    override fun mapSingle(input: CrewResponse) =
        Crew(input.id, input.name.orEmpty(), input.role, input.image?.url, input.biography)
}

/**
 * Episodes come as assets of their season; the label reads like "[S01:E02]". An episode is
 * available (isPlayable) and free as the backend says.
 */
class EpisodeResponseMapper @Inject constructor() : Mapper<AssetEntity, Episode> {
    /**
     * The episode number doubles as the list position. A missing parent gives empty parentAssetId
     * and parentAssetName.
     */
    override fun mapSingle(input: AssetEntity) = Episode(
        uuid = input.id,
        name = input.name.orEmpty(),
        providerName = input.providerName.orEmpty(),
        providerLogo = input.providerLogo.orEmpty(),
        numberInSeason = input.episodeNumber,
        seasonNumber = input.seasonNumber,
        parentAssetId = input.parentId.orEmpty(),
        parentAssetName = input.parentName.orEmpty(),
        isFavorite = input.favorite,
        isPlayable = input.available,
        isHidden = null,
        isFree = input.free,
        description = input.description,
        durationSeconds = input.durationSeconds,
        genres = input.genres,
        localizedSubtitles = emptyList(),
        paymentPackageDtos = emptyList(),
        position = input.episodeNumber
    ).withImages(input)
}
