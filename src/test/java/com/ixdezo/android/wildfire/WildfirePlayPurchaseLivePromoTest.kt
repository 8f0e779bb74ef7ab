/*
 * Runs the playback, purchase, live and promo data sources from the wildfire entry point against
 * one MockWebServer, starting from a signed-in session. setUp queues the PROFILE reply, logs in
 * and takes that login request off the server, so each test's recorded requests begin with its own
 * calls. PROFILE and SESSION come from WildfireSignInProfileTest. Tests queue replies in call
 * order and then compare the recorded requests with taken, which does not trim, so a request
 * without a body ends in a space.
 */
package com.ixdezo.android.wildfire

import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.OrderStatus
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.RelatedProduct
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import com.ixdezo.android.domain.model.menu.service.VodStatistics
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.promoZone.PromoElement
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import com.ixdezo.android.wildfire.WildfireSignInProfileTest.Companion.PROFILE
import com.ixdezo.android.wildfire.WildfireSignInProfileTest.Companion.SESSION
import com.ixdezo.android.wildfire.di.WildfireEntryPoint
import dagger.hilt.android.EntryPointAccessors
import datasource.ContentDataSource
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WildfirePlayPurchaseLivePromoTest {

    private val server = MockWebServer()
    private lateinit var sources: WildfireEntryPoint

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        System.setProperty("wildfire.server.url", server.url("/").toString())
        sources = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), WildfireEntryPoint::class.java)
        reply(PROFILE)
        sources.authDataSource().requestLogin("user", "pw").blockingGet()
        // Taking the login request here keeps it out of every test's request list.
        server.takeRequest()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("wildfire.server.url")
        RxAndroidPlugins.reset()
    }

    /**
     * Each reply sets the session header named by SESSION.
     */
    private fun reply(body: String = "{}", code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body).setHeader(SESSION, "s1"))

    private fun taken(count: Int) = List(count) { server.takeRequest().let { it.method + " " + it.path + " " + it.body.readUtf8() } }

    @Test
    fun playableInfoDownloadsAndLastLocation() {
        val playback = sources.playbackDataSource()
        // Each playable reply holds two media files, and the one without a url is dropped, so
        // every call maps to a single PlayableFile. The four empty replies serve the two download
        // Completables and the two last-location posts.
        repeat(12) { reply("""{"url":"u1","mediaFiles":[{"url":"u1"},{}]}""") }
        repeat(4) { reply() }
        listOf(
            playback.requestLivePlayableInfo("lc1"), playback.requestLivePlayableInfoV3("lc1"),
            playback.requestVodPlayableInfo("v1", 30, "cg1"), playback.requestVodPlayableInfoV3("v1", null, null),
            playback.requestEpisodePlayableInfo("e1", "cg1"), playback.requestEpisodePlayableInfoV3("e1", null),
            playback.requestCatchupPlayableInfo("p1", 12.9), playback.requestCatchupPlayableInfoV3("p1", 3.0),
            playback.requestTrailerPlayableInfo("v1", 3), playback.requestDownloadInfo("v1"),
            playback.requestStartDownload("v1", "uk", "HD"), playback.requestResumeDownload("v1", "uk", "HD")
        ).forEach { assertEquals(PlayableInfo(listOf(PlayableFile("u1"))), it.blockingGet()) }
        playback.requestCompleteDownload("v1").blockingAwait()
        playback.requestAbortDownload("v1").blockingAwait()
        assertTrue(playback.postLastLocation("v1", LastLocationPlayerStatus.PAUSE, 42).blockingGet())
        assertTrue(playback.postLastLocationAnonymously("v1", LastLocationPlayerStatus.STOP, 7).blockingGet())

        // Requests 11 to 14 are taken apart so their header can be checked, and the last two after
        // them are the last-location posts.
        val requests = taken(10)
        val downloads = List(4) { server.takeRequest() }
        // Null arguments are left out of the query, V3 methods go to the v4 paths, and the catchup
        // value 12.9 is sent as 12.
        assertEquals(listOf(
            "GET /api/v1/play/v2?assetId=lc1&assetType=lc ",
            "GET /api/v1/play/v4?assetId=lc1&assetType=lc ",
            "GET /api/v1/play/v2?assetId=v1&assetType=vod&date=30&contentGroupId=cg1 ",
            "GET /api/v1/play/v4?assetId=v1&assetType=vod ",
            "GET /api/v1/play/v2?assetId=e1&assetType=vod&contentGroupId=cg1 ",
            "GET /api/v1/play/v4?assetId=e1&assetType=vod ",
            "GET /api/v1/livechannels/v2/playback?assetId=p1&date=12 ",
            "GET /api/v1/livechannels/v4/playback?assetId=p1&date=3 ",
            "GET /api/v1/play/v2?assetId=v1&assetType=vod ",
            "GET /api/v1/download/v1/info "
        ), requests)
        assertEquals(listOf(
            "GET /api/v1/download/v1?audioTrackLanguageCode=uk&videoQuality=HD",
            "GET /api/v1/download/v1/resume?audioTrackLanguageCode=uk&videoQuality=HD",
            "PUT /api/v1/download/v1/complete",
            "PUT /api/v1/download/v1/abort"
        ), downloads.map { it.method + " " + it.path })
        // Every download request carries the MOBILE connection type header.
        assertEquals(listOf("MOBILE"), downloads.map { it.getHeader("x-ixdezo-connection-type") }.distinct())
        // The signed-in post goes to the v2 path and the anonymous one to the v3 path, both with
        // method=put.
        assertEquals(listOf(
            """POST /api/v1/lists/v2/lastlocation/v1?method=put {"state":"PAUSE","lastLocation":42}""",
            """POST /api/v1/lists/v3/lastlocation/v1?method=put {"state":"STOP","lastLocation":7}"""
        ), taken(2))
    }

    @Test
    fun orderAndCancelAnswersWithoutACodeAreNoSuccess() {
        // An empty reply with no code is not counted as success, for orders or for cancellations.
        val purchase = sources.purchaseDataSource()
        repeat(2) { reply() }
        assertFalse(purchase.requestOrderProduct("o1", null).blockingGet().isSuccess())
        assertFalse(purchase.requestCancelSubscription("o1").blockingGet().isSuccess())
    }

    @Test
    fun ordersProductsPaymentOrdersBalanceAndTariffs() {
        val purchase = sources.purchaseDataSource()
        // The same list serves the available, purchased and suggested calls, one reply each.
        repeat(3) {
            reply("""[{"productId":"o1","productType":"SVOD","displayName":"Films","price":{"amount":99,"currency":"UAH"},
                "status":"AVAILABLE","durationUnit":"MONTHS","statistic":{"movies":5}},
                {"productId":"o2","productType":"TVOD","status":"EXPIRED","subscriptionStatus":"FREEZED"}]""")
        }
        // Missing text fields become empty strings, and the missing statistic counts become 0.
        val films = AvailableOrder("o1", "Films", "", "", "", "", Price(99, "UAH"), false, false, null,
            Order.Status.AVAILABLE, "MONTHS", VodStatistics(5, 0, 0, 0))
        val available = purchase.requestAvailableOrders().blockingGet()
        assertEquals(films, available[0])
        // o2 has no price and gets Price.EMPTY; FREEZED maps to its subscription status.
        assertEquals(listOf(Order.Status.EXPIRED, Order.SubscriptionStatus.FREEZED, Price.EMPTY),
            available[1].let { listOf(it.status, it.subscriptionStatus, it.orderPrice) })
        // Only o1 comes back as purchased, marked isPurchased and PURCHASED. The EXPIRED o2 is
        // left out.
        assertEquals(listOf(films.copy(isPurchased = true, status = Order.Status.PURCHASED)),
            purchase.requestPurchasedOrders().blockingGet())
        assertEquals(available, purchase.requestSuggestedOrders("a1").blockingGet().orders)

        // An image without a url is dropped from the images list.
        reply("""[{"assetId":"a1","assetType":"vod","images":[{"url":"i1"},{}]}]""")
        assertEquals(listOf(RelatedProduct("a1", "vod", images = listOf("i1"))),
            purchase.requestPackageProducts("o1", 2, 20).blockingGet())
        // Code 200 counts as an FTTB pending success, and code 402 is returned as OrderStatusCode.
        reply("""{"code":200}""")
        assertTrue(purchase.requestOrderProduct("o1", null).blockingGet().isFTTBPendingSuccess())
        reply("""{"code":402}""")
        assertEquals(OrderStatusCode(402), purchase.requestCancelSubscription("o1").blockingGet())
        repeat(2) { reply() }
        assertTrue(purchase.requestInitAssetPurchase("a1", "pw").blockingGet())
        assertTrue(purchase.requestInitProductPurchase("o1", "pw").blockingGet())
        // The thank-you page fields missing from the reply become empty strings.
        reply("""{"orderId":"b1","price":{"amount":99,"currency":"UAH"},"thankYouPage":{"title":"Thanks"}}""")
        assertEquals(PaymentOrderData("b1", Price(99, "UAH"), ThankYouPage("Thanks", "", "", "")),
            purchase.requestCreatePaymentOrder("o1", "gen", null, "UAH").blockingGet())
        reply("""{"orderId":"b1","status":"SUCCESS"}""")
        assertEquals(StatusPaymentOrder("b1", OrderStatus.SUCCESS), purchase.requestCheckStatusPaymentOrder("b1").blockingGet())
        // The numeric amount 12.5 becomes the text "12.5" in Balance.
        reply("""{"amount":12.5,"currency":"UAH"}""")
        assertEquals(Balance("12.5"), purchase.getBalance().blockingGet())
        reply("""[{"id":"t1","name":"Month","price":{"amount":99,"currency":"UAH"}}]""")
        assertEquals(listOf(Tariff("t1", "Month", Price(99, "UAH"))), purchase.getPromotionsByProduct("o1").blockingGet())

        // Null arguments leave their keys out of the JSON bodies, as in the purchase and billing
        // order posts.
        assertEquals(listOf(
            "GET /api/v1/gallery/v2/available-products ",
            "GET /orders ",
            "GET /api/v1/gallery/v3/related-products/a1 ",
            "GET /api/v1/gallery/products/o1?offset=2&limit=20 ",
            """POST /purchase/purchase-upa-product {"productId":"o1"}""",
            "DELETE /purchase/terminate-promo-campaign-subscription/o1 ",
            """POST /api/v1/subscribers/additional-profile/init-purchase {"assetId":"a1","password":"pw"}""",
            """POST /api/v1/subscribers/additional-profile/init-purchase {"productId":"o1","password":"pw"}""",
            """POST /billing/orders {"productId":"o1","generator":"gen","calculationCurrency":"UAH"}""",
            "GET /billing/v2/status/b1 ",
            "GET /api/v1/subscribers/me/balance ",
            "GET /api/v1/promotions/by-product/o1 "
        ), taken(12))
    }

    @Test
    fun epgBetweenTwoDaysAndCurrentPrograms() {
        val live = sources.liveDataSource()
        // The ad program is kept in programList, which is why its size is 2, but it is left out of
        // displayProgramList. The from and to millisecond values are sent as yyyyMMdd day
        // parameters.
        reply("""[{"id":"d1","date":5,"catchupExist":true,"programs":[{"title":"News","start":1,"finish":2},
            {"title":"Ad","start":2,"finish":3,"ad":true}]}]""")
        // Noon UTC, so the same day in every time zone
        val day = live.requestEpg("lc1", "1700049600000", "1700136000000").blockingGet().epgItems.single()
        assertEquals(listOf("d1", 5L, true, false), listOf(day.id, day.date, day.isCatchupExist, day.isVirtual))
        assertEquals(listOf(Program("News", 1, 2)), day.displayProgramList)
        assertEquals(2, day.programList!!.size)
        reply("""[{"title":"News","start":1,"finish":2}]""")
        // All asset ids go in one body, and the programs come back as one flat list.
        assertEquals(listOf(Program("News", 1, 2)), live.requestCurrentPrograms(listOf("lc1", "lc2")).blockingGet())

        assertEquals(listOf(
            "GET /livechannels/lc1/epg?from=20231115&to=20231116 ",
            """POST /livechannels/current-programs {"assetIds":["lc1","lc2"]}"""
        ), taken(2))
    }

    @Test
    fun promoZonesOrdersCodesAndBanners() {
        val promo = sources.promoDataSource()
        reply("""[{"id":"z1","title":"Spring","image":"i1"}]""")
        assertEquals(listOf(PromoElement("z1", "Spring", "i1")), promo.requestPromoElements("zone").blockingGet())
        // A 404 for a promo zone gives an empty list, not an error.
        reply(code = 404)
        assertEquals(emptyList<PromoElement>(), promo.requestPromoElements("gone").blockingGet())
        reply("""[{"productId":"p1"}]""")
        // The boolean argument is sent as additionalProfile=true.
        assertEquals(listOf("p1"), sources.purchaseDataSource().requestPromoOrders(true).blockingGet().availableOrders.map { it.productId })
        reply("""{"success":true,"message":"Applied"}""")
        assertEquals(PromoCodeData(true, "Applied"), promo.sendPromocode("CODE").blockingGet())
        // The one service stands behind every data source
        val content = promo as ContentDataSource
        // Two replies are queued for the two banner calls. A missing redirectUrl becomes null, and
        // a null asset id leaves the query out.
        reply("""{"bannerUrl":"b1","redirectUrl":"r1"}""")
        reply("""{"bannerUrl":"b2"}""")
        assertEquals(AdBanner("r1", "b1"), runBlocking { content.requestAdvertisingBanner("v1") })
        assertEquals(AdBanner(null, "b2"), runBlocking { content.requestAdvertisingBanner(null) })

        assertEquals(listOf(
            "GET /api/v2/promo-zones/zone ",
            "GET /api/v2/promo-zones/gone ",
            "GET /api/v1/gallery/v2/available-products/promo?additionalProfile=true ",
            """POST /api/v1/promo-codes/apply {"promoCodeValue":"CODE"}""",
            "GET /api/v1/ad-banners?assetId=v1 ",
            "GET /api/v1/ad-banners "
        ), taken(6))
    }
}
