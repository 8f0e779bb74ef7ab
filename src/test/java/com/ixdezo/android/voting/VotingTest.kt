/*
 * Covers the voting module in three parts. First, the create-order endpoint built by PaymentModule
 * sends its multipart parts to a MockWebServer and reads back the order id. Second, CurrentVoting
 * reports itself ended or active by comparing its end timestamp with the current time. Third,
 * Voting and CurrentVoting come back equal after a Parcel round trip through their CREATORs, which
 * is why the class runs under Robolectric.
 */
package com.ixdezo.android.voting

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.payment.di.PaymentModule
import com.ixdezo.android.voting.model.CurrentVoting
import com.ixdezo.android.voting.model.Variant
import com.ixdezo.android.voting.model.Voting
import com.ixdezo.android.voting.network.request.CreateOrderRequest
import config.ServerConfig
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VotingTest {

    @Test
    fun createOrderPostsItsPartsAndReadsTheOrderId() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"order_id":"42"}"""))
        // The API is built on the mock server's root URL with the payment module's OkHttp builder.
        val api = PaymentModule.provideVotingApi(ServerConfig(server.url("/").toString()), PaymentModule.provideOkHttpClientBuilder())

        // execute runs the call on the test thread. The language code "en" ends up as a path
        // segment, and the map entry is sent as a multipart part named "amount".
        val reply = api.createOrder("en", CreateOrderRequest(mapOf("amount" to "5".toRequestBody()))).execute()

        // The reply key order_id must land in orderId.
        assertEquals("42", reply.body()!!.orderId)
        val request = server.takeRequest()
        assertEquals("/payment/v1/en/create_order/mobile", request.path)
        assertTrue(request.body.readUtf8().contains("name=\"amount\""))
        server.shutdown()
    }

    @Test
    fun currentVotingEndsAtItsTimestamp() {
        // The end time is in epoch milliseconds. One millisecond in the past counts as ended, and
        // one minute ahead counts as active.
        fun voting(end: Long) = CurrentVoting("v", end, "t", "timer", "vote", "ch", mapOf(CurrentVoting.PosterType.TV to "tv.png"))

        assertTrue(voting(System.currentTimeMillis() - 1).isEnded)
        assertTrue(voting(System.currentTimeMillis() + 60_000).isActive)
    }

    /**
     * Unlike writeParcelable, writeToParcel writes only the content, with no class name, so the
     * read has to go through the given CREATOR. The parcel is recycled once the object is built.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun votingModelsSurviveAParcel() {
        // Voting holds a list of Variant objects and a map of ints to prices, so nested
        // parcelables and a map both have to survive the round trip.
        val voting = Voting(
            "id", "title", "desc", "timer", 100L,
            listOf(Variant("a", "A", "a.png", true, 3, 1), Variant("b", "B", "b.png", false, 0, 2)),
            "vote", "super", "super desc", "price", 9.99f, "UAH", mapOf(1 to 9.99f, 5 to 39.9f), "thanks"
        )
        // CurrentVoting carries a map keyed by PosterType, so enum keys are parcelled too.
        val current = CurrentVoting("v", 100L, "t", "timer", "vote", "ch", mapOf(CurrentVoting.PosterType.MOBILE to "m.png"))

        assertEquals(voting, roundTrip(voting, Voting.CREATOR))
        assertEquals(current, roundTrip(current, CurrentVoting.CREATOR))
    }
}
