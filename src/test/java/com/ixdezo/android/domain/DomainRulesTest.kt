/*
 * Unit tests of domain rules. They cover duration ordering, which order status codes succeed, and
 * how subscriptions are listed. They also cover EPG display and flattening, search result posters
 * and images, one-shot preroll slots, rate-us defaults, and category filter behaviour.
 */
package com.ixdezo.android.domain

import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import images.ImagePool
import com.ixdezo.android.domain.model.live.epg.EpgItem
import com.ixdezo.android.domain.model.live.epg.EpgItemKt
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.live.virtual.Preroll
import com.ixdezo.android.domain.model.menu.service.AllSubscriptions
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Duration
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.VodStatistics
import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.search.SearchResult
import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam
import com.ixdezo.config.firebase.model.rate_us.RateUsPopupConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainRulesTest {

    @Test
    fun durationsSortByUnitRankThenValue() {
        // Sorting compares the unit first, then the value. So 90 days sorts before 1 month even
        // though it is longer, and 7 days before 90 days.
        val sorted = listOf(Duration(1, DurationUnit.MONTHS), Duration(90, DurationUnit.DAYS), Duration(7, DurationUnit.DAYS)).sorted()
        assertEquals(listOf(7 to DurationUnit.DAYS, 90 to DurationUnit.DAYS, 1 to DurationUnit.MONTHS), sorted.map { it.value to it.unit })
    }

    @Test
    fun orderStatusCodeSucceedsOnlyForItsThreeCodes() {
        // Only 0, 200 and 201 succeed; 202 and 500 do not.
        assertEquals(listOf(true, true, true, false, false), listOf(0, 200, 201, 202, 500).map { OrderStatusCode(it).isSuccess() })
    }

    @Test
    fun allSubscriptionsListPurchasedBeforeAvailable() {
        // An available order whose product id is id, with every other field empty or zero.
        fun order(id: String) = AvailableOrder(id, id, "", "", "", "", Price.EMPTY, false, false, null, Order.Status.AVAILABLE, "", VodStatistics(0, 0, 0, 0))
        val subscriptions = AllSubscriptions(purchased = listOf(order("p")), available = listOf(order("a"), order("p")))
        // Purchased orders come first, then available ones. The duplicate p is kept, not merged.
        assertEquals(listOf("p", "a", "p"), subscriptions.getSubscriptions().map { it.productId })
    }

    @Test
    fun epgDropsAdsFromDisplayAndFlattensItems() {
        val show = Program("News", 0, 10)
        val ad = Program("Ad", 10, 11, isAd = true)
        val day = EpgItem("d1", 0, isCatchupExist = true, isVirtual = false, programList = listOf(show, ad))
        // Ad programs are left out of displayProgramList. A day built without a program list
        // displays none.
        assertEquals(listOf(show), day.displayProgramList)
        assertEquals(emptyList<Program>(), EpgItem("d2", 1, false, false).displayProgramList)
        val next = EpgItem("d3", 2, false, false, listOf(Program("Film", 20, 30)))
        // toProgramsList keeps ads and concatenates the days in order, and an empty day adds
        // nothing. Null gives an empty list.
        assertEquals(listOf("News", "Ad", "Film"), EpgItemKt.toProgramsList(listOf(day, EpgItem("d2", 1, false, false), next)).map { it.title })
        assertEquals(emptyList<Program>(), EpgItemKt.toProgramsList(null))
    }

    @Test
    fun searchResultPicksPosterTypeAndImage() {
        fun result(type: SearchResult.Type, pool: ImagePool) = SearchResult("1", "t", type, pool, "p", "", false)
        // Crew and TV channel results get square posters, and other types, such as NONE, get
        // vertical ones.
        assertEquals(ContentGroup.PosterType.SQUARE, result(SearchResult.Type.CREW, ImagePool()).convertToPosterType())
        assertEquals(ContentGroup.PosterType.SQUARE, result(SearchResult.Type.TV_CHANNEL, ImagePool()).convertToPosterType())
        assertEquals(ContentGroup.PosterType.VERTICAL, result(SearchResult.Type.NONE, ImagePool()).convertToPosterType())
        // The medium artwork wins. An empty one falls back to the alternative, and with neither
        // set the image is an empty string.
        assertEquals("m.jpg", result(SearchResult.Type.NONE, ImagePool(artworkMedium = "m.jpg", artworkAlternative = "a.jpg")).getRelevantImage())
        assertEquals("a.jpg", result(SearchResult.Type.NONE, ImagePool(artworkMedium = "", artworkAlternative = "a.jpg")).getRelevantImage())
        assertEquals("", result(SearchResult.Type.NONE, ImagePool()).getRelevantImage())
    }

    @Test
    fun prerollSlotsAreOneShot() {
        val preroll = Preroll()
        val waiter = PlayableInfo(listOf(PlayableFile("main.m3u8")))
        // A new preroll arriving while a waiter is set consumes the waiter. It stores the ad as a
        // playable with that one file.
        preroll.setPrerollWaiter(waiter)
        preroll.onNewPreroll("ad.mp4")
        assertFalse(preroll.hasPrerollWaiter())
        assertEquals(PlayableInfo(listOf(PlayableFile("ad.mp4"))), preroll.popPreroll())
        // Each pop empties its slot, so a second pop returns null.
        assertNull(preroll.popPreroll())
        preroll.setPrerollWaiter(waiter)
        // popPrerollWaiter hands back the same instance that was set, and the next line shows the
        // slot is then empty.
        assertSame(waiter, preroll.popPrerollWaiter())
        assertNull(preroll.popPrerollWaiter())
    }

    @Test
    fun rateUsPopupConfigDefaults() {
        val config = RateUsPopupConfig.getDefault()
        // getDefault returns one shared instance on every call.
        assertSame(config, RateUsPopupConfig.getDefault())
        assertEquals(listOf(6, 3, 3), listOf(config.appStartCount, config.appPlayBtnCount, config.totalCloseCount))
        assertEquals(TimePeriodRemoteConfigParam("MONTH", 2L), config.negativeRateCooldown)
        assertEquals(TimePeriodRemoteConfigParam("HOUR", 72L), config.showCooldown)
        assertEquals(TimePeriodRemoteConfigParam("SECOND", 259200L), config.timeAfterInstall)
    }

    @Test
    fun categoryFiltersDisableMultiSelectionAndKeepEquality() {
        // The category filter is built with multi-selection on, yet isMultiSelectionEnabled
        // reports false for it.
        val category = Filter("f", "Genre", listOf(FilterVariant.Category("c", "Drama")), emptyList(), multiSelectionEnabled = true)
        val copy = category.copy()
        assertTrue(category.isCategory())
        assertFalse(category.isMultiSelectionEnabled())
        // A copy is equal and has the same hash code.
        assertEquals(copy, category)
        assertEquals(copy.hashCode(), category.hashCode())
        val plain = Filter("g", "Year", listOf(FilterVariant.Value("v", "2020")), emptyList(), multiSelectionEnabled = true)
        // A filter with value variants is not a category and keeps multi-selection as it was
        // given.
        assertFalse(plain.isCategory())
        assertTrue(plain.isMultiSelectionEnabled())
    }
}
