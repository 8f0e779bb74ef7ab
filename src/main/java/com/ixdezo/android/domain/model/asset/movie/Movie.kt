package com.ixdezo.android.domain.model.asset.movie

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
import info.AssetInfo

/**
 * Movie asset model.
 */
class Movie(
    uuid: String,
    name: String,
    providerName: String = "",
    posterUrl: String? = null,
    providerLogo: String,
    pool: DevicePool?,
    info: AssetInfo? = null,
    isNew: Boolean = false,
    sortIndex: Int = 0,
    isLiked: Boolean = false,
    likesCount: Int = 0,
    isFavorite: Boolean = false,
    isWatched: Boolean = false,
    isPlayable: Boolean = true,
    isPurchased: Boolean = false,
    isHidden: Boolean?,
    paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    product: MinimalPriceProduct? = null,
    subscriberTypes: List<Asset.SubscriberType> = emptyList(),
    isDownloadable: Boolean = false,
    description: String? = null,
    ratings: List<Rating> = emptyList(),
    externalId: String? = null,
    lastViewPosition: Int = 0,
    year: Int = 0,
    plays: Int = 0,
    durationSeconds: Int = 0,
    genres: List<String> = emptyList(),
    trailers: List<Trailer> = emptyList(),
    vodMetaData: VodMetaData? = null,
    castAndCrew: List<CrewMember> = emptyList(),
    thumbnailUrl: String? = null,
    audioLocalizations: List<AudioLocalization> = emptyList(),
    localizedSubtitles: List<LocalizedSubtitle>,
    countryOrigin: List<String> = emptyList(),
    slug: String = "",
    paymentPackageDtos: List<PaymentPackagesDto>,
    position: Int,
) : Vod(
    uuid = uuid,
    name = name,
    assetType = Asset.AssetType.MOVIE,
    providerName = providerName,
    providerLogo = providerLogo,
    posterUrl = posterUrl,
    pool = pool,
    info = info,
    isNew = isNew,
    sortIndex = sortIndex,
    isLiked = isLiked,
    likesCount = likesCount,
    isFavorite = isFavorite,
    isWatched = isWatched,
    isPlayable = isPlayable,
    isHidden = isHidden,
    paymentLabel = paymentLabel,
    product = product,
    isPurchased = isPurchased,
    subscriberTypes = subscriberTypes,
    isDownloadable = isDownloadable,
    durationSeconds = durationSeconds,
    lastViewPosition = lastViewPosition,
    genres = genres,
    description = description,
    ratings = ratings,
    externalId = externalId,
    year = year,
    plays = plays,
    vodMetaData = vodMetaData,
    thumbnailUrl = thumbnailUrl,
    audioLocalizations = audioLocalizations,
    trailers = trailers,
    castAndCrew = castAndCrew,
    localizedSubtitles = localizedSubtitles,
    countryOrigin = countryOrigin,
    slug = slug,
    paymentPackageDtos = paymentPackageDtos,
    position = position
)
