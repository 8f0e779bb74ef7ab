/*
 * Unit tests of the domain assets. They cover watched progress as a whole percentage, the fields a
 * series keeps, and how Movie and Episode expose their values under the Vod property names. They
 * also check how payment label types map to product types.
 */
package com.ixdezo.android.domain

import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.movie.Movie
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.asset.series.Series
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.oneplusone.core.model.purchase.ProductType

class AssetTest {

    /**
     * A series in which only the watched position and duration vary, for the progress cases.
     */
    private fun series(last: Int, duration: Int) = Series(
        uuid = "s1", name = "Show", providerName = "P", providerLogo = "logo.png", isBookmarked = null,
        genres = listOf("Drama", "Crime"), lastLocationSec = last, durationSec = duration,
        localizedSubtitles = emptyList(), paymentPackageDtos = emptyList(), contentVersion = 1
    )

    @Test
    fun progressIsTheWatchedShareClampedToHundred() {
        // Progress is position over duration as a whole percent, rounded down. 1800 of 3600 gives
        // 50, and 1799 gives 49, not 50.
        assertEquals(50, series(1800, 3600).progress)
        assertEquals(49, series(1799, 3600).progress)
        // A zero duration gives 100 instead of dividing by zero.
        assertEquals(100, series(10, 0).progress)
        // Positions past the end clamp to 100, where 5000 of 3600 would otherwise be 138. The next
        // line shows negative positions clamp to 0.
        assertEquals(100, series(5000, 3600).progress)
        assertEquals(0, series(-5, 3600).progress)
    }

    @Test
    fun seriesKeepsItsGenresAndProviderLogo() {
        val series = series(0, 0)
        assertEquals(listOf("Drama", "Crime"), series.genres)
        assertEquals("logo.png", series.providerLogo)
        // A series is its own parent asset, so parentAssetId equals its uuid.
        assertEquals("s1", series.parentAssetId)
    }

    @Test
    fun movieAndEpisodeReachVodUnderItsNames() {
        val movie = Movie(
            uuid = "m1", name = "Film", providerLogo = "", pool = null, isHidden = false, isFavorite = true,
            description = "Plot", durationSeconds = 1000, lastViewPosition = 250, genres = listOf("Comedy"),
            localizedSubtitles = emptyList(), paymentPackageDtos = emptyList(), position = 0
        )
        // 250 of 1000 seconds gives 25.
        assertEquals(25, movie.progress)
        assertEquals("Plot", movie.plot)
        // isFavorite is read back as isBookmarked, and description as plot.
        assertEquals(true, movie.isBookmarked)
        assertEquals(listOf("Comedy"), movie.genres)

        val episode = Episode(
            uuid = "e1", name = "Pilot", numberInSeason = 3, isHidden = false, lastViewPosition = null,
            durationSeconds = null, seasonNumber = 2, localizedSubtitles = emptyList(),
            paymentPackageDtos = emptyList(), position = 0, genres = emptyList(),
            isNew = true, sortIndex = 4, likesCount = 7, isFavorite = true
        )
        // Season 2 and episode 3 are zero-padded to two digits in the label.
        assertEquals("[S02:E03]", episode.episodeLabel)
        // likesCount comes back as likeCount, and isFavorite as isBookmarked.
        assertEquals(listOf(true, 4, 7, true), listOf(episode.isNew, episode.sortIndex, episode.likeCount, episode.isBookmarked))
        // Null position and duration give progress 0, unlike the series' zero duration, which
        // gives 100.
        assertEquals(0, episode.progress)
    }

    @Test
    fun paymentLabelTypesMapToProductTypes() {
        // Each payment label type maps to one product type. The default label's type is EMPTY,
        // which maps to FREE.
        assertEquals(ProductType.AVOD, PaymentLabel.Type.ADVERTISED.relevantProductType)
        assertEquals(ProductType.FREE, PaymentLabel.Type.EMPTY.relevantProductType)
        assertEquals(ProductType.SVOD, PaymentLabel.Type.PURCHASED_SVOD.relevantProductType)
        assertEquals(ProductType.EST, PaymentLabel.Type.EST_ONLY.relevantProductType)
        assertEquals(PaymentLabel.Type.EMPTY, PaymentLabel.DEFAULT.type)
    }
}
