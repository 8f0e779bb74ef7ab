/*
 * Round-trip tests of the storage converters. Ratings, VOD metadata, program ids, play types and
 * JSON-backed lists are each turned into strings and back, then compared.
 */
package com.ixdezo.android.domain

import com.ixdezo.android.domain.model.asset.PaymentPackagesConverter
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.Rating
import com.ixdezo.android.domain.model.asset.RatingListConverter
import com.ixdezo.android.domain.model.asset.StringListConverter
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.VodMetaDataConverter
import com.ixdezo.android.domain.model.asset.event.Participant
import com.ixdezo.android.domain.model.asset.event.ParticipantConverter
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitleConverter
import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.live.epg.PlayTypeConverter
import com.ixdezo.android.domain.model.live.epg.ProgramId
import com.ixdezo.android.domain.model.live.epg.UniqueIdTypeConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tv.oneplusone.core.model.purchase.ProductType

class ConvertersTest {

    @Test
    fun ratingsRoundTripIncludingMissingFields() {
        val converter = RatingListConverter()
        // Covers a full rating, a default one, and one with a name but no value.
        val ratings = listOf(Rating("IMDb", 7.5), Rating(), Rating("Kino", null))
        // Each rating is written as its name, a comma and its value, ended by a semicolon. Missing
        // parts are left empty.
        assertEquals("IMDb,7.5;,;Kino,;", converter.fromType(ratings))
        // Empty parts parse back to the same defaults and nulls, so all three ratings compare
        // equal.
        assertEquals(ratings, converter.toType(converter.fromType(ratings)))
        // An empty string gives an empty list, not a list with one empty rating.
        assertEquals(emptyList<Rating>(), converter.toType(""))
    }

    @Test
    fun vodMetaDataRoundTripsAndKeepsAnEmptyTrackList() {
        val converter = VodMetaDataConverter()
        // The url pattern contains a semicolon and still comes back intact.
        val back = converter.toType(converter.fromType(VodMetaData(listOf("en", "uk"), "25", "a;b")))!!
        assertEquals(listOf("en", "uk"), back.audioTracks)
        assertEquals("25", back.fps)
        assertEquals("a;b", back.urlPattern)
        // An empty track list comes back empty rather than as a list with one empty string.
        assertEquals(emptyList<String>(), converter.toType(converter.fromType(VodMetaData(emptyList(), "30", "p")))!!.audioTracks)
        // Converting null and back gives null again.
        assertNull(converter.toType(converter.fromType(null)))
    }

    @Test
    fun programIdsAndPlayTypesRoundTrip() {
        val ids = UniqueIdTypeConverter()
        val id = ProgramId("channel_one", 1700000000000L)
        // A program id is the channel id and the time joined by an underscore. The channel id here
        // contains an underscore too, and the next line shows it still round-trips whole.
        assertEquals("channel_one_1700000000000", ids.fromType(id))
        assertEquals(id, ids.toType(ids.fromType(id)))
        val types = PlayTypeConverter()
        // Play types survive a round trip.
        assertEquals(PlayType.CATCHUP, types.toType(types.fromType(PlayType.CATCHUP)))
    }

    @Test
    fun jsonListsRoundTrip() {
        val packages = listOf(PaymentPackagesDto("p1", ProductType.SVOD))
        // Each list converter is checked the same way: serialize a list, parse it back and compare
        // with the original.
        PaymentPackagesConverter().let { assertEquals(packages, it.fromJsonToList(it.fromListToJson(packages))) }
        StringListConverter().let { assertEquals(listOf("a", "b"), it.restoreList(it.saveList(listOf("a", "b")))) }
        val participants = listOf(Participant("1", "Home"), Participant("2", "Away"))
        ParticipantConverter().let { assertEquals(participants, it.restoreList(it.saveList(participants))) }
        val subtitles = listOf(LocalizedSubtitle("en", "English"))
        LocalizedSubtitleConverter().let { assertEquals(subtitles, it.restoreList(it.saveList(subtitles))) }
    }
}
