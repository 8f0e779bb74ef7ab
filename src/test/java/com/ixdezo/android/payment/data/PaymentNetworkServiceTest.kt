/*
 * Runs the payment API against a MockWebServer through the same chain the app uses: a call,
 * checkError, then mapDomain with a mapper, and finally blockingGet for the ApiResult. Each test
 * queues one canned reply, runs the chain, and then checks both the mapped result and the request
 * the server recorded. JUnit builds a new instance for each test, so each test gets its own server
 * and API, and the server is shut down afterwards.
 */
package com.ixdezo.android.payment.data

import com.ixdezo.android.payment.data.mapper.PaymentAccountMapper
import com.ixdezo.android.payment.data.mapper.PaymentResultMapper
import com.ixdezo.android.payment.data.mapper.PaymentSystemMapper
import com.ixdezo.android.payment.data.network.checkError
import com.ixdezo.android.payment.data.network.mapDomain
import com.ixdezo.android.payment.data.network.request.parse
import com.ixdezo.android.payment.data.network.request.toNetworkRequest
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import com.ixdezo.android.payment.di.PaymentModule
import com.ixdezo.android.payment.domain.model.Status
import config.ServerConfig
import model.PaymentMethod
import model.PaymentRequest
import model.PaymentResult
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult

class PaymentNetworkServiceTest {

    private val server = MockWebServer()
    /**
     * The service is built on the server's root URL, so each API path shows up unchanged in the
     * recorded request.
     */
    private val api = PaymentNetworkService(
        ServerConfig(server.url("/").toString()), PaymentModule.provideOkHttpClientBuilder()
    ).paymentApi

    /**
     * Shutting down frees the server's port after every test.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun payWrapsTheReplyAndMapsIt() {
        // isNeed3DS is "Y", which is why actionMPI comes through as the MPI value of the result,
        // and the lowercase "pending" parses to Status.PENDING.
        server.enqueue(MockResponse().setBody(
            """{"uuid":"u1","merchant":"m","status":"pending","amount":{"amount":5,"currency":"UAH"},"isNeed3DS":"Y","actionMPI":"acs"}"""
        ))
        val body = PaymentRequest("o1", 5f, "UAH", true).toNetworkRequest(PaymentMethod.Card("ps"))

        // parse picks PaymentDataResponse.Data as the type to read, before checkError and
        // CardMapper turn the reply into an ApiResult.
        val result = api.pay(body).parse<PaymentDataResponse.Data>().checkError()
            .mapDomain(PaymentResultMapper.CardMapper()).blockingGet()

        assertEquals(ApiResult.ApiResultSuccess(PaymentResult.PaymentResultCard("u1", Status.PENDING, null, "acs")), result)
        val request = server.takeRequest()
        assertEquals("/payments", request.path)
        assertEquals("application/json", request.getHeader("Accept"))
        // The body is checked only for the order id under the "order" key, so the other fields may
        // change without breaking this test.
        assertTrue(request.body.readUtf8().contains("\"order\":\"o1\""))
    }

    @Test
    fun anHttpErrorBecomesAnErrorResult() {
        // A 402 with an error body has to become ApiResultError carrying the HTTP code, errorCode
        // and errorMessage, not a thrown exception.
        server.enqueue(MockResponse().setResponseCode(402).setBody("""{"errorCode":"declined","errorMessage":"Not paid"}"""))

        val result = api.getPaymentAccounts().checkError()
            .mapDomain(PaymentAccountMapper.SavedCard().asListMapper()).blockingGet()

        assertEquals(ApiResult.ApiResultError(402, "declined", "Not paid"), result)
    }

    @Test
    fun paymentSystemsDropUnsupportedMethods() {
        // "crypto" has no PaymentMethod counterpart, so it is dropped while card and googlePay
        // stay in their original order.
        server.enqueue(MockResponse().setBody("""[{"name":"ps","paymentMethods":["card","crypto","googlePay"]}]"""))

        val result = api.getAvailablePaymentSystem("VOD").checkError()
            .mapDomain(PaymentSystemMapper().asListMapper()).blockingGet() as ApiResult.ApiResultSuccess<*>

        // The success wrapper is matched with a star type, so its value must be cast back to a
        // list of PaymentSystem.
        @Suppress("UNCHECKED_CAST")
        val methods = (result.value as List<model.PaymentSystem>).single().paymentMethods
        assertEquals(listOf(PaymentMethod.Card::class, PaymentMethod.GooglePay::class), methods.map { it::class })
        // The asset type passed to the call is sent as the assetType query parameter.
        assertEquals("/systems/available?assetType=VOD", server.takeRequest().path)
    }
}
