/*
 * Runs the content, asset and filter data sources from the wildfire Hilt entry point against one
 * MockWebServer. It checks how replies map into domain models and exactly which requests go out.
 * Each test queues replies with reply in the same order as its calls, runs the calls blocking,
 * then drains the recorded requests with calls and compares method, path and body. The MOVIE,
 * SERIES and EPISODE fixtures supply the asset JSON. setUp and tearDown set and then undo the Rx
 * main-thread scheduler and the server URL property.
 */
package com.ixdezo.android.wildfire

import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.ServerError500
import com.ixdezo.android.domain.exception.UnknownServerError
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.series.Season
import com.ixdezo.android.domain.model.asset.series.Series
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.Link
import com.ixdezo.android.domain.model.filter.Predefined
import com.ixdezo.android.domain.model.filter.Undefined
import com.ixdezo.android.domain.model.search.SearchResult
import com.ixdezo.android.wildfire.di.WildfireEntryPoint
import crew.Crew
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.oneplusone.core.model.filter.Sorting

@RunWith(RobolectricTestRunner::class)
class WildfireCatalogueTest {

    private val server = MockWebServer()
    private lateinit var content: datasource.ContentDataSource
    private lateinit var assets: datasource.AssetDataSource
    private lateinit var filters: datasource.FilterDataSource

    @Before
    fun setUp() {
        // Main-thread Rx work runs at once on the calling thread, so blocking calls do not wait on
        // an Android looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The property is set before the data sources are taken from the entry point, so they are
        // given the mock server's address.
        System.setProperty("wildfire.server.url", server.url("/").toString())
        EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), WildfireEntryPoint::class.java).let {
            content = it.contentDataSource(); assets = it.assetDataSource(); filters = it.filterDataSource()
        }
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("wildfire.server.url")
        // Resetting the handlers keeps the trampoline scheduler from affecting other test classes.
        RxAndroidPlugins.reset()
    }

    /**
     * Every reply carries the session header. The defaults, an empty object with status 200, suit
     * calls whose body is not mapped.
     */
    private fun reply(body: String = "{}", code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body).setHeader("x-ixdezo-session-id", "s1"))

    /**
     * takeRequest waits for each request in arrival order. The trim drops the trailing space left
     * when a request has no body, so lines without a body end at the path.
     */
    private fun calls(n: Int) = List(n) { server.takeRequest().let { it.method + " " + it.path + " " + it.body.readUtf8() }.trim() }

    /**
     * failure subscribes, waits for the end, and returns the single error. The single call fails
     * the test if there is no error or more than one.
     */
    private fun Single<*>.failure() = test().await().errors().single()

    /**
     * An asset is reduced to "uuid:TYPE", which checks that "vod", "tvgroup" and "tvepisode"
     * become MOVIE, SERIES and EPISODE.
     */
    private fun List<Asset>.kinds() = map { "${it.uuid}:${it.type}" }

    @Test
    fun contentAreasByLongIdFallBackToAllAreasAndShortIdsSearchThemAtOnce() {
        // This 24-character id is first requested on its own endpoint. After the 404, the data
        // source falls back to the list of all areas and picks the entry whose uuid equals the id.
        val long = "0123456789abcdef01234567"
        reply(code = 404)
        reply("""[{"areaId":"films","uuid":"$long","name":"Films"},{"areaId":"kids","name":"Kids"}]""")
        assertEquals(ContentArea(long, "Films"), content.requestContentArea(long, null).blockingGet())
        // A short id such as "kids" skips the single-area endpoint and is matched against areaId
        // in the full list.
        reply("""[{"areaId":"kids","name":"Kids"}]""")
        assertEquals(ContentArea("kids", "Kids"), content.requestContentArea("kids", null).blockingGet())
        // If no area matches, the call fails with IllegalStateException instead of returning an
        // empty value.
        reply("[]")
        assertTrue(content.requestContentArea("none", null).failure() is IllegalStateException)
        // requestContentAreas with a null provider sends no query, while requestContentArea with
        // null sends an empty providerName.
        reply("""[{"uuid":"u1","name":"Sport"}]""")
        assertEquals(listOf(ContentArea("u1", "Sport")), content.requestContentAreas(null).blockingGet())
        reply("""[{"uuid":"u2","name":"Films"}]""")
        assertEquals(listOf(ContentArea("u2", "Films")), content.requestProductContentArea("p1").blockingGet())
        reply("""[$MOVIE]""")
        assertEquals(listOf(Promotion("m1", "Film")), content.requestContentAreaPromotions("u1").blockingGet())

        // The three list calls after the single-id lookup all carry providerName with an empty
        // value.
        assertEquals(listOf(
            "GET /api/v1/content-areas/$long",
            "GET /api/v1/contentareas?providerName=",
            "GET /api/v1/contentareas?providerName=",
            "GET /api/v1/contentareas?providerName=",
            "GET /api/v1/contentareas",
            "GET /api/v2/contentareas/by-product/p1",
            "GET /api/v2/contentareas/u1/promotions"
        ), calls(7))
    }

    @Test
    fun contentGroupsTheirAssetsAndRemoval() {
        // g2 has no posterType and defaults to VERTICAL.
        reply("""[{"id":"g1","name":"New","posterType":"HORIZONTAL"},{"id":"g2"}]""")
        val groups = content.requestContentGroups("u1", 10, true).blockingGet()
        assertEquals(listOf("g1" to ContentGroup.PosterType.HORIZONTAL, "g2" to ContentGroup.PosterType.VERTICAL),
            groups.map { it.id to it.posterType })
        // A mixed vodList keeps its order and the type of each asset.
        reply("""{"id":"g1","name":"New","vodList":[$MOVIE,$SERIES]}""")
        content.requestContentGroup("g1", 0, 20).blockingGet().let {
            assertEquals("New", it.name)
            assertEquals(listOf("m1:MOVIE", "s1:SERIES"), it.assets.kinds())
        }
        reply("""{"vodList":[$EPISODE]}""")
        assertEquals(listOf("e1:EPISODE"), content.requestCgWithAssets("g1", 20, 20).blockingGet().assets.kinds())
        // This endpoint nests vodList under "assets". The filters argument "top" is sent as a
        // query parameter.
        reply("""{"id":"g1","assets":{"vodList":[$MOVIE]}}""")
        assertEquals(listOf("m1:MOVIE"), content.requestNewCgWithAssets("g1", 0, 5, "top").blockingGet().assets.kinds())
        reply("""{"vodList":[$SERIES]}""")
        assertEquals(listOf("s1:SERIES"), content.requestAssetsByContentGroup("g1", 0, 5).blockingGet().kinds())
        reply("""{"vodList":[$MOVIE]}""")
        assertEquals(listOf("m1:MOVIE"), content.requestNewAssetsByContentGroup("g1", 5, 5, null).blockingGet().kinds())
        // Both removals are Completables and only need an empty 200 reply each.
        repeat(2) { reply() }
        content.requestRemoveAssetsFromCG("g1", listOf("m1", "s1")).blockingAwait()
        content.requestRemoveAllAssetsFromCG("g1").blockingAwait()

        // Removing listed assets sends their ids in assetIds. Removing all of them sends an empty
        // object and adds removeAll=true.
        assertEquals(listOf(
            "GET /api/v2/contentareas/u1?includeRestricted=true&limit=10",
            "GET /api/v1/gallery/v3/contentgroups/g1?offset=0&limit=20",
            "GET /api/v1/gallery/v3/contentgroups/g1?offset=20&limit=20",
            "GET /api/v1/content-groups/g1?offset=0&limit=5&filters=top",
            "GET /api/v1/gallery/v3/contentgroups/g1?offset=0&limit=5",
            "GET /api/v1/content-groups/g1/assets?offset=5&limit=5",
            """PUT /api/v1/gallery/contentgroups/g1/remove-assets {"assetIds":["m1","s1"]}""",
            "PUT /api/v1/gallery/contentgroups/g1/remove-assets?removeAll=true {}"
        ), calls(8))
    }

    @Test
    fun searchTextPagesByLanguageAndShorts() {
        // "vod" maps to MOVIES_AND_SERIES and "crew" maps to CREW. The unknown type "odd" becomes
        // NONE instead of failing the list.
        reply("""[{"id":"m1","name":"Film","type":"vod","image":{"url":"i1"},"providerName":"P","purchased":true},
            {"id":"c1","name":"Actor","type":"crew"},{"id":"x","type":"odd"}]""")
        val found = content.requestSearch("fil", 5, true).blockingGet()
        assertEquals(SearchResult.Type.MOVIES_AND_SERIES, found[0].type)
        assertEquals(listOf("i1", "Film", "P", true), found[0].run { listOf(getRelevantImage(), title, provider, purchase) })
        assertEquals(listOf(SearchResult.Type.CREW, SearchResult.Type.NONE), found.drop(1).map { it.type })
        // The page is read from the registry's "en" entry, and the other language is ignored. If
        // the page key is missing, the result is an empty string.
        reply("""{"PAGES":{"en":{"terms":"Terms of use"},"uk":{"terms":"Умови"}}}""")
        assertEquals("Terms of use", content.requestPage("terms").blockingGet())
        reply("""{"PAGES":{}}""")
        assertEquals("", content.requestPage("terms").blockingGet())
        reply("""{"id":"v1","name":"Shorts","vodList":[$MOVIE]}""")
        // requestShorts is a suspend function, so it runs inside runBlocking. Offset 10 and limit
        // 5 go into the query.
        runBlocking { content.requestShorts("v1", 10, 5) }.let {
            assertEquals("v1" to "Shorts", it.id to it.name)
            assertEquals(listOf("m1:MOVIE"), it.shorts.kinds())
        }

        assertEquals(listOf(
            "GET /api/v1/search/predictive?q=fil&limit=5&includeLiveChannels=true",
            "GET /api/v1/sp/registry",
            "GET /api/v1/sp/registry",
            "GET /api/v1/gallery/v2/contentgroups/vertical/v1?offset=10&limit=5"
        ), calls(4))
    }

    @Test
    fun assetDetailsEventEpisodesOfASeasonAndTrailer() {
        // The detail endpoint answers with an array, and the series is read from it with both
        // seasons, so seasonCount is 2.
        reply("[$SERIES, $MOVIE]")
        val series = assets.requestAsset("s1", Asset.AssetType.SERIES).blockingGet() as Series
        assertEquals(listOf(Season("se1", 1), Season("se2", 2)), series.seasons)
        assertEquals(listOf("Show", "2"), listOf(series.name, "${series.seasonCount}"))
        // The asset type chooses the query key: SERIES gives tvgroup, null gives vod and EPISODE
        // gives tvepisode. A 503 maps to ServerError500, and a 404 maps to General.NoDataError.
        reply(code = 503)
        assertTrue(assets.requestAsset("m1", null).failure() is ServerError500)
        reply("[]", code = 404)
        assertTrue(assets.requestAsset("m1", Asset.AssetType.EPISODE).failure() is General.NoDataError)
        // requestEvent reads a single object, not an array.
        reply(MOVIE)
        assertEquals(listOf("m1:MOVIE"), listOf(assets.requestEvent("m1").blockingGet()).kinds())
        // parentId becomes parentAssetId. Season 1 and episode 2 are written into the label as
        // "[S01:E02]".
        reply("[$EPISODE]")
        assets.requestEpisodes("s1", 1, 10, 20).blockingGet().single().let {
            assertEquals(listOf("e1", "s1", "[S01:E02]"), listOf(it.uuid, it.parentAssetId, it.episodeLabel))
        }
        reply("""{"url":"http://t/1.m3u8"}""")
        assertEquals(Trailer(url = "http://t/1.m3u8"), assets.requestAssetTrailerUrl("m1").blockingGet())

        assertEquals(listOf(
            "GET /api/v1/detailed/assets/v3?tvgroup=s1",
            "GET /api/v1/detailed/assets/v3?vod=m1",
            "GET /api/v1/detailed/assets/v3?tvepisode=m1",
            "GET /api/v1/assets/m1",
            "GET /api/v1/gallery/tvgroup/s1?seasonNumber=1&limit=10&offset=20",
            "GET /api/v1/play/trailer/m1"
        ), calls(6))
    }

    @Test
    fun crewItsAssetsAndRelatedAssets() {
        // Crew is looked up as /assets?crew= without the api prefix, and the first element of the
        // array is used.
        reply("""[{"id":"c1","name":"Ann","role":"actor","image":{"url":"i"},"biography":"b"}]""")
        assertEquals(Crew("c1", "Ann", "actor", "i", "b"), assets.requestCrew("c1").blockingGet())
        // An empty crew array fails with IllegalStateException.
        reply("[]")
        assertTrue(assets.requestCrew("c2").failure() is IllegalStateException)
        reply("[$MOVIE,$SERIES]")
        assertEquals(listOf("m1:MOVIE", "s1:SERIES"), assets.requestCrewRelatedAssets("c1").blockingGet().kinds())
        reply("[$SERIES]")
        assertEquals(listOf("s1:SERIES"), assets.requestRelatedAssets("m1", 8).blockingGet().kinds())
        // A 404 on related assets fails with General.NoDataError.
        reply(code = 404)
        assertTrue(assets.requestRelatedAssets("m1", 8).failure() is General.NoDataError)

        assertEquals(listOf(
            "GET /assets?crew=c1",
            "GET /assets?crew=c2",
            "GET /api/v1/gallery/related/crew/c1",
            "GET /api/v1/gallery/related/vods/m1?offset=0&limit=8",
            "GET /api/v1/gallery/related/vods/m1?offset=0&limit=8"
        ), calls(5))
    }

    @Test
    fun favouritesWatchListLikesAndRecommendations() {
        // Eight empty 200 replies are queued, and each call maps to true. A 409 afterwards has to
        // fail with UnknownServerError.
        repeat(8) { reply() }
        assertTrue(assets.requestAddToFavorites("m1").blockingGet())
        assertTrue(assets.requestRemoveFromFavorites("m1").blockingGet())
        assertTrue(assets.requestAddToWatchList("m1").blockingGet())
        assertTrue(assets.requestRemoveFromWatchList("m1").blockingGet())
        assertTrue(assets.requestLikeAsset("m1", true).blockingGet())
        assertTrue(assets.requestDislikeAsset("m1", false).blockingGet())
        assertTrue(assets.recommendAsset("m1").blockingGet())
        assertTrue(assets.doNotRecommendAsset("m1").blockingGet())
        reply(code = 409)
        assertTrue(assets.requestLikeAsset("m1", true).failure() is UnknownServerError)

        // Both removals send the id inside an array, but only the favorites removal adds
        // method=delete. Like and dislike pass their boolean as a query value.
        assertEquals(listOf(
            """POST /api/v1/lists/favorites {"assetId":"m1"}""",
            """POST /api/v1/lists/favorites/delete?method=delete ["m1"]""",
            """POST /api/v1/lists/watchlist {"assetId":"m1"}""",
            """POST /api/v1/lists/watchlist/delete ["m1"]""",
            "POST /api/v1/social/m1?like=true",
            "POST /api/v1/social/m1?dislike=false",
            "POST /api/v1/social/m1/recommend",
            "POST /api/v1/social/m1/not-recommend"
        ), calls(8))
    }

    @Test
    fun filtersActiveIdsFilteredAssetsAndSorting() {
        // Filter elements become Value variants in reply order. Only the pinned ones are collected
        // in pinnedVariants.
        reply("""[{"id":"f1","name":"Genre","multiSelection":true,
            "elements":[{"id":"v1","name":"Drama","pinned":true},{"id":"v2","name":"Comedy"}]}]""")
        filters.requestAllFilters().blockingGet().single().let {
            assertEquals(listOf(FilterVariant.Value("v1", "Drama"), FilterVariant.Value("v2", "Comedy")), it.variants)
            assertEquals(listOf("v1"), it.pinnedVariants.map(FilterVariant::id))
            assertTrue(it.isMultiSelectionEnabled())
        }
        // With a category element, the filter counts as a category, and isMultiSelectionEnabled
        // reports false even though the reply sets multiSelection to true.
        reply("""[{"id":"f2","multiSelection":true,"elements":[{"id":"c1","name":"Films","category":true}]}]""")
        filters.requestFiltersForContentArea("a1").blockingGet().single().let {
            assertEquals(listOf(true, false), listOf(it.isCategory(), it.isMultiSelectionEnabled()))
        }
        // The reply may hold ids that were not sent, such as v3, and they are returned as well.
        reply("""{"filterElementIds":["v1","v3"]}""")
        assertEquals(listOf("v1", "v3"), filters.requestActiveFilterVariantIdsForContentArea(listOf("v1"), "a1").blockingGet())
        reply("[$MOVIE]")
        // Sorting, offset and limit go into the request body, not the URL.
        assertEquals(listOf("m1:MOVIE"), filters.requestFilteredAssetsContentArea(listOf("v1"), "a1", "new", 2, 10).blockingGet().kinds())
        reply("[$SERIES]")
        // With a null sorting, sortingId is left out of the content-group body.
        assertEquals(listOf("s1:SERIES"), filters.requestFilteredAssetsContentGroup("g1", "a1", null, 0, 10).blockingGet().kinds())
        reply("""[{"id":"new","name":"Newest"}]""")
        assertEquals(listOf(Sorting("new", "Newest")), filters.requestSorting().blockingGet())

        // requestAllFilters posts an empty object, and the area version adds only contentAreaId.
        assertEquals(listOf(
            """POST /api/v1/filters {}""",
            """POST /api/v1/filters {"contentAreaId":"a1"}""",
            """POST /api/v1/gallery/filters/content-area/active-filters {"filterElementIds":["v1"],"contentAreaId":"a1"}""",
            """POST /api/v1/gallery/filters/content-area {"filterElementIds":["v1"],"contentAreaId":"a1","sortingId":"new","offset":2,"limit":10}""",
            """POST /api/v1/gallery/filters/content-group {"contentGroupId":"g1","contentAreaId":"a1","offset":0,"limit":10}""",
            "GET /api/v1/filters/sort-elements"
        ), calls(6))
    }

    @Test
    fun quickFiltersOfAnAreaAreCrispsCompilationsAndAGroupAsksForItsDevice() {
        // The type string decides the model: PURCHASED gives Predefined.Purchased, LINK gives Link
        // and CONTENT_AREA gives the filter ContentArea. The unknown NEW gives Undefined.
        reply("""[{"id":"q1","name":"Mine","type":"PURCHASED","image":"i"},{"id":"q2","name":"Go","type":"LINK","link":"app://x"},
            {"id":"q3","name":"Kids","type":"CONTENT_AREA","areaId":"kids"},{"id":"q4","type":"NEW"}]""")
        val quick = filters.requestQuickFilterForContentArea("a1").blockingGet()
        assertEquals(Predefined.Purchased("q1", "Mine", null, null, "i"), quick[0])
        assertEquals("app://x", (quick[1] as Link).link)
        // The name is written in full because the ContentArea imported here is the content-model
        // one.
        assertEquals("kids", (quick[2] as com.ixdezo.android.domain.model.filter.ContentArea).areaId)
        assertTrue(quick[3] is Undefined)
        reply("""[{"id":"q5","name":"Buy","type":"BUY"}]""")
        assertTrue(filters.requestCompilationsByContentGroup("g1").blockingGet().single() is Predefined.Buy)

        // Quick filters for an area are asked for as the CRISPS compilation group. Compilations
        // for a group are fetched with deviceType=TV.
        assertEquals(listOf(
            """POST /api/v1/compilations {"contentAreaId":"a1","compilationGroupType":"CRISPS"}""",
            "GET /api/v1/compilations/g1?deviceType=TV"
        ), calls(2))
    }

    /**
     * These asset fixtures are shared across tests. Their ids m1, s1 and e1, and their types, are
     * what kinds() and the request checks expect.
     */
    companion object {
        const val MOVIE = """{"id":"m1","name":"Film","type":"vod","genres":["drama"],"durationSeconds":3600}"""
        const val SERIES = """{"id":"s1","name":"Show","type":"tvgroup","seasons":[{"id":"se1","number":1},{"id":"se2","number":2}]}"""
        const val EPISODE = """{"id":"e1","name":"Pilot","type":"tvepisode","seasonNumber":1,"episodeNumber":2,"parentId":"s1"}"""
    }
}
