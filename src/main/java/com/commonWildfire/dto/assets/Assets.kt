/*
 * Backend asset shapes, with every field defaulted so that any of them can be built with no
 * arguments. Vod and TvEpisode add no fields, so AssetResponseMapper reads everything through
 * Asset and picks the domain class from the type string, not from the class.
 */
package com.commonWildfire.dto.assets

import com.commonWildfire.dto.ImageEntity

/**
 * An asset as the backend lists it. type is its kind: "vod", "tvgroup" (a series) or "tvepisode";
 * seasons are a series' own, seasonNumber, episodeNumber and parentId an episode's. available says
 * the account may play it, free that it needs no purchase; an answer without them says neither.
 * imagePool holds its images (a channel's logo among them).
 */
open class Asset(
    val id: String = "",
    val name: String? = null,
    val type: String? = null,
    val providerName: String? = null,
    val providerLogo: String? = null,
    val description: String? = null,
    val genres: List<String> = emptyList(),
    val durationSeconds: Int = 0,
    val year: Int = 0,
    val favorite: Boolean = false,
    val seasons: List<SeasonEntity> = emptyList(),
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val parentId: String? = null,
    val parentName: String? = null,
    val available: Boolean = false,
    val free: Boolean = false,
    val imagePool: ImagePoolEntity? = null
)

/**
 * Open so that TvEpisode can extend it; it adds nothing to Asset.
 */
open class Vod : Asset()

/**
 * Declares no fields or members.
 */
class LiveChannel

class TvEpisode : Vod()

/**
 * An asset's images by kind, as the domain ImagePool reads them.
 */
data class ImagePoolEntity(
    val artworkCanonical: ImageEntity? = null,
    val artworkMedium: ImageEntity? = null,
    val artworkAlternative: ImageEntity? = null
)

/**
 * A series' season; AssetResponseMapper copies its id and number into a domain Season.
 */
data class SeasonEntity(val id: String = "", val number: Int = 0)

/**
 * A crew member; CrewResponseMapper takes the image's url and fills a missing name with empty
 * text.
 */
data class CrewResponse(
    val id: String = "",
    val name: String? = null,
    val role: String? = null,
    val image: ImageEntity? = null,
    val biography: String? = null
)
