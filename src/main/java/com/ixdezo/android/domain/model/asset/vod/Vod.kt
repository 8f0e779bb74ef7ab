/*
 * Models a playable on-demand asset on top of Asset. The primary constructor forwards identity,
 * provider, flag, payment and subtitle values to Asset, wrapping the genre strings in Genres. It
 * keeps the description and playback values (plot, ratings, durations, audio, trailers, crew) as
 * mutable properties of its own. Two secondary constructors translate other argument sets into the
 * primary one, filling what they lack with empty lists or defaults. At construction the init block
 * turns lastLocationSec and durationSec into a 0..100 progress value through calcProgress, and
 * genres are read back lazily from what Asset holds.
 */
package com.ixdezo.android.domain.model.asset.vod

import util.MathUtils
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Genres
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.Rating
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.crew.CrewMember
import info.AssetInfo
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool
import source.AssetSource

/**
 * When omitted, parentAssetId defaults to this asset's own uuid, which is what a Series gets; both
 * secondary constructors default it to an empty string instead. genres is only a constructor
 * parameter here and reaches Asset as Genres(genres); the genres property below is a separate,
 * lazily built list.
 */
open class Vod(
    uuid: String,
    name: String,
    type: Asset.AssetType,
    sortIndex: Int? = 0,

    parentAssetName: String = "",
    parentAssetId: String = uuid,
    providerName: String = "",
    providerLogo: String,
    secondaryLogo: String? = null,
    pool: DevicePool? = null,
    assetSource: AssetSource? = null,
    isLocked: Boolean? = false,
    viewCount: Int? = 0,
    isNew: Boolean? = false,
    likeCount: Int? = 0,
    isPopular: Boolean? = false,
    isExclusive: Boolean? = false,
    isAvailable: Boolean = true,
    isBookmarked: Boolean?,
    paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
    product: MinimalPriceProduct? = null,
    isFree: Boolean = false,
    subscriberTypes: List<Asset.SubscriberType> = listOf(),
    isDownloadable: Boolean = false,

    episodeCount: Int? = 0,
    seasonCount: Int? = 0,
    genres: List<String> = listOf(),

    var plot: String? = null,
    var ratings: List<Rating> = listOf(),
    var ageRating: String? = null,
    var durationSec: Int = 0,
    var lastLocationSec: Int = 0,
    var vodMetaData: VodMetaData? = null,
    var lastAudioTrackId: String? = null,
    var audioLocalizations: List<AudioLocalization> = listOf(),

    var trailers: List<Trailer> = listOf(),
    var castAndCrew: List<CrewMember> = listOf(),
    localizedSubtitles: List<LocalizedSubtitle>,
    countryOrigin: List<String> = listOf(),
    slug: String = "",
    paymentPackageDtos: List<PaymentPackagesDto>,
    contentVersion: Int
) : Asset(
    uuid = uuid,
    parentAssetId = parentAssetId,
    name = name,
    parentAssetName = parentAssetName,
    type = type,
    providerName = providerName,
    providerLogo = providerLogo,
    secondaryLogo = secondaryLogo,
    assetSource = assetSource,
    pool = pool,
    sortIndex = sortIndex,
    isBookmarked = isBookmarked,
    isExclusive = isExclusive,
    isAvailable = isAvailable,
    isLocked = isLocked,
    isNew = isNew,
    viewCount = viewCount,
    likeCount = likeCount,
    isPopular = isPopular,
    genres = Genres(genres),
    seasonCount = seasonCount,
    episodeCount = episodeCount,
    paymentLabel = paymentLabel,
    product = product,
    localizedSubtitles = localizedSubtitles,
    countryOrigin = countryOrigin,
    isFree = isFree,
    isDownloadable = isDownloadable,
    slug = slug,
    subscriberTypes = subscriberTypes,
    paymentPackageDtos = paymentPackageDtos,
    contentVersion = contentVersion
) {

    // Built on first access from Asset's genresList and then cached, so it won't follow later
    // changes to that list; a null genresList gives an empty list.
    val genres: List<String> by lazy {
        genresList?.genreList ?: listOf()
    }

    // Runs after Asset's constructor, using the lastLocationSec and durationSec just passed in.
    // Vod sets progress only here, so later assignments to those vars leave it unchanged in this
    // class.
    init {
        progress = calcProgress(lastLocationSec, durationSec)
    }

    // Short form without genres, trailers or crew: it passes emptyList() for all three into the
    // primary constructor, positionally, so the argument order must match the primary parameter
    // list exactly. Reordering primary parameters of the same type, such as the several List
    // arguments, would silently shift values. Unlike the primary constructor, parentAssetId
    // defaults to an empty string rather than the uuid, and slug has no default.
    constructor(
        uuid: String,
        name: String,
        type: Asset.AssetType,
        providerName: String = "",
        sortIndex: Int? = 0,
        parentAssetName: String = "",
        parentAssetId: String = "",
        secondaryLogo: String? = null,
        providerLogo: String = "",
        pool: DevicePool? = null,
        assetSource: AssetSource? = null,
        isLocked: Boolean? = false,
        viewCount: Int? = 0,
        isNew: Boolean? = false,
        likeCount: Int? = 0,
        isPopular: Boolean? = false,
        isExclusive: Boolean? = false,
        isAvailable: Boolean = true,
        isBookmarked: Boolean?,
        isFree: Boolean = false,
        paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
        product: MinimalPriceProduct? = null,
        subscriberTypes: List<Asset.SubscriberType> = listOf(),
        isDownloadable: Boolean = false,


        plot: String? = null,
        ratings: List<Rating> = listOf(),
        ageRating: String? = null,

        seasonCount: Int? = 0,
        durationSec: Int = 0,
        lastLocationSec: Int = 0,
        episodeCount: Int? = 0,
        vodMetaData: VodMetaData? = null,
        lastAudioTrackId: String? = null,
        audioLocalizations: List<AudioLocalization> = listOf(),
        localizedSubtitles: List<LocalizedSubtitle>,
        countryOrigin: List<String> = listOf(),
        slug: String,
        paymentPackageDtos: List<PaymentPackagesDto>,
        contentVersion: Int,
    ) : this(
        uuid, name, type, sortIndex, parentAssetName, parentAssetId,
        providerName,
        providerLogo,
        secondaryLogo,
        pool,
        assetSource,
        isLocked,
        viewCount,
        isNew,
        likeCount,
        isPopular,
        isExclusive,
        isAvailable,
        isBookmarked,
        paymentLabel,
        product,
        isFree,
        subscriberTypes,
        isDownloadable,
        episodeCount, seasonCount, emptyList(), plot, ratings, ageRating, durationSec,
        lastLocationSec, vodMetaData, lastAudioTrackId, audioLocalizations, emptyList(),
        emptyList(), localizedSubtitles, countryOrigin, slug, paymentPackageDtos, contentVersion
    )

    // The form Movie and Episode build, under their own names for Vod's fields: isPlayable is the
    // asset's availability. What Vod doesn't hold (poster, info, likes, the other flags, year,
    // plays, position) isn't kept.
    constructor(
        uuid: String,
        name: String,
        assetType: Asset.AssetType,
        assetNumber: Int? = 0,
        parentAssetName: String = "",
        parentAssetId: String = "",
        providerName: String = "",
        providerLogo: String = "",
        posterUrl: String? = null,
        pool: DevicePool? = null,
        info: AssetInfo? = null,
        isNew: Boolean? = false,
        sortIndex: Int? = 0,
        isLiked: Boolean? = false,
        likesCount: Int? = 0,
        isFavorite: Boolean? = false,
        isWatched: Boolean = false,
        isPlayable: Boolean = true,
        isHidden: Boolean?,
        paymentLabel: PaymentLabel = PaymentLabel.DEFAULT,
        product: MinimalPriceProduct? = null,
        isPurchased: Boolean = false,
        isFree: Boolean = false,
        subscriberTypes: List<Asset.SubscriberType> = listOf(),
        isDownloadable: Boolean = false,
        durationSeconds: Int? = 0,
        lastViewPosition: Int? = 0,
        genres: List<String> = listOf(),
        description: String? = null,
        ratings: List<Rating> = listOf(),
        externalId: String? = null,
        year: Int = 0,
        plays: Int = 0,
        vodMetaData: VodMetaData? = null,
        thumbnailUrl: String? = null,
        audioLocalizations: List<AudioLocalization> = listOf(),
        trailers: List<Trailer> = listOf(),
        castAndCrew: List<CrewMember> = listOf(),
        localizedSubtitles: List<LocalizedSubtitle>,
        countryOrigin: List<String> = listOf(),
        slug: String = "",
        paymentPackageDtos: List<PaymentPackagesDto>,
        position: Int,
    ) : this(
        uuid = uuid, name = name, type = assetType, sortIndex = sortIndex, parentAssetName = parentAssetName,
        parentAssetId = parentAssetId, providerName = providerName, providerLogo = providerLogo, pool = pool,
        isNew = isNew, likeCount = likesCount, isAvailable = isPlayable, isBookmarked = isFavorite, isFree = isFree,
        paymentLabel = paymentLabel,
        product = product, subscriberTypes = subscriberTypes, isDownloadable = isDownloadable, genres = genres,
        plot = description, ratings = ratings, durationSec = durationSeconds ?: 0,
        lastLocationSec = lastViewPosition ?: 0, vodMetaData = vodMetaData, audioLocalizations = audioLocalizations,
        trailers = trailers, castAndCrew = castAndCrew, localizedSubtitles = localizedSubtitles,
        countryOrigin = countryOrigin, slug = slug, paymentPackageDtos = paymentPackageDtos, contentVersion = 0
    )

    // Watched share of the duration as a percentage, clamped to 0..100.
    private fun calcProgress(lastLocationSec: Int, durationSec: Int): Int {
        // Returns early for the unset case; the formula below would also give 0 here, since 0
        // divided by the floor of 1 is 0.
        if (lastLocationSec == 0 && durationSec == 0) return 0

        // Int divided by Float gives a fraction, and the divisor is raised to at least 1 so a zero
        // duration never divides by zero. For example, 1800 of 3600 gives 0.5, so 50, and 1000 of
        // 3000 gives 33.3, which toInt truncates to 33. Position 30 with duration 0 gives 30,
        // clamped to 1, so 100, and a negative position clamps to 0.
        return (MathUtils.max(0f, MathUtils.min(1f, lastLocationSec / MathUtils.max(1f, durationSec.toFloat()))) * 100).toInt()
    }
}
