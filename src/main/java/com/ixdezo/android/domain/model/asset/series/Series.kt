/*
 * Describes a series asset: it forwards every catalogue, payment, playback and subtitle value to
 * Vod's primary constructor with the type fixed to SERIES. It keeps only the last-viewed record,
 * the season list and the closing-credits start for itself. Vod derives progress from
 * lastLocationSec and durationSec when it is built, so a series shows progress only if those are
 * passed here. No episode count is passed, so Vod's default of 0 applies, and parentAssetId falls
 * back to the series' own uuid.
 */
package com.ixdezo.android.domain.model.asset.series

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.Rating
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.crew.CrewMember
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.asset.vod.Vod
import com.ixdezo.android.domain.model.types.DevicePool
import source.AssetSource

/**
 * isBookmarked, localizedSubtitles, paymentPackageDtos and contentVersion have no defaults and
 * must always be given. Flags and counts are non-null here even though Vod accepts null for
 * several of them, so a Series never hands Vod a null isLocked, viewCount, isNew, likeCount,
 * isPopular, isExclusive or seasonCount. closingCreditsStart is the only mutable value Series
 * adds; lastViewed and seasons are fixed at construction.
 */
class Series(
    uuid: String,
    name: String,
    providerName: String,
    secondaryLogo: String? = null,
    providerLogo: String = "",
    pool: DevicePool? = null,
    isAvailable: Boolean = true,
    assetSource: AssetSource? = null,
    isLocked: Boolean = false,
    viewCount: Int = 0,
    isNew: Boolean = false,
    likeCount: Int = 0,
    isPopular: Boolean = false,
    isExclusive: Boolean = false,
    isBookmarked: Boolean?,
    isFree: Boolean = false,
    paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    product: MinimalPriceProduct? = null,
    subscriberTypes: List<Asset.SubscriberType> = listOf(),

    isDownloadable: Boolean = false,

    plot: String? = null,
    ratings: List<Rating> = listOf(),
    ageRating: String? = null,
    seasonCount: Int = 0,
    genres: List<String> = listOf(),

    trailers: List<Trailer> = listOf(),
    castAndCrew: List<CrewMember> = listOf(),
    lastAudioTrackId: String? = null,
    audioLocalizations: List<AudioLocalization> = listOf(),
    lastLocationSec: Int = 0,
    durationSec: Int = 0,
    vodMetaData: VodMetaData? = null,
    val lastViewed: LastViewed? = null,
    val seasons: List<Season> = listOf(),
    var closingCreditsStart: Int = 0,
    localizedSubtitles: List<LocalizedSubtitle>,
    countryOrigin: List<String> = listOf(),
    slug: String = "",
    paymentPackageDtos: List<PaymentPackagesDto>,
    contentVersion: Int,
) : Vod(
    uuid = uuid,
    name = name,
    type = Asset.AssetType.SERIES,
    providerName = providerName,
    providerLogo = providerLogo,
    secondaryLogo = secondaryLogo,
    pool = pool,
    assetSource = assetSource,
    isLocked = isLocked,
    viewCount = viewCount,
    isNew = isNew,
    likeCount = likeCount,
    isPopular = isPopular,
    isExclusive = isExclusive,
    isAvailable = isAvailable,
    isBookmarked = isBookmarked,
    paymentLabel = paymentLabel,
    product = product,
    isFree = isFree,
    subscriberTypes = subscriberTypes,
    isDownloadable = isDownloadable,
    seasonCount = seasonCount,
    genres = genres,
    plot = plot,
    ratings = ratings,
    ageRating = ageRating,
    durationSec = durationSec,
    lastLocationSec = lastLocationSec,
    vodMetaData = vodMetaData,
    lastAudioTrackId = lastAudioTrackId,
    audioLocalizations = audioLocalizations,
    trailers = trailers,
    castAndCrew = castAndCrew,
    localizedSubtitles = localizedSubtitles,
    countryOrigin = countryOrigin,
    slug = slug,
    paymentPackageDtos = paymentPackageDtos,
    contentVersion = contentVersion
)
