/*
 * Base domain asset. Its constructor fixes identity, payment and catalogue facts as read-only
 * properties. progress and imagePool are mutable and are set after construction. Subclasses extend
 * it for each asset kind.
 */
package com.ixdezo.android.domain.model.asset

import images.ImagePool
import source.AssetSource
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.types.DevicePool

/**
 * Base of every asset. The genres given here are read back as genresList; progress is the
 * watched share that subclasses compute.
 */
open class Asset(
    val uuid: String,
    val parentAssetId: String,
    val name: String,
    val parentAssetName: String,
    val type: AssetType,
    val providerName: String,
    val providerLogo: String,
    val secondaryLogo: String?,
    val assetSource: AssetSource?,
    val pool: DevicePool?,
    val sortIndex: Int?,
    val isBookmarked: Boolean?,
    val isExclusive: Boolean?,
    val isAvailable: Boolean,
    val isLocked: Boolean?,
    val isNew: Boolean?,
    val viewCount: Int?,
    val likeCount: Int?,
    val isPopular: Boolean?,
    genres: Genres,
    val seasonCount: Int?,
    val episodeCount: Int?,
    val paymentLabel: PaymentLabel,
    val product: MinimalPriceProduct?,
    val localizedSubtitles: List<LocalizedSubtitle>,
    val countryOrigin: List<String>,
    val isFree: Boolean,
    val isDownloadable: Boolean,
    val slug: String,
    val subscriberTypes: List<SubscriberType>,
    val paymentPackageDtos: List<PaymentPackagesDto>,
    val contentVersion: Int,
) {
    /**
     * genres is a plain constructor parameter, not a property, so genresList is the only way to
     * read it. It is typed nullable even though the parameter isn't.
     */
    val genresList: Genres? = genres

    /**
     * Starts at 0 until set, and any Int is accepted here with no range check.
     */
    var progress: Int = 0

    /** The images the backend answers for this asset; its mapper sets them. */
    var imagePool: ImagePool? = null

    enum class AssetType { EPISODE, SERIES, MOVIE }

    /**
     * subscriberTypes holds these, so one asset can list both KIDS and ADULT.
     */
    enum class SubscriberType { KIDS, ADULT }
}
