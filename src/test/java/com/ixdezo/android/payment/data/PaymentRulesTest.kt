/*
 * Checks payment rules that need no network. It covers how a PaymentRequest becomes a JSON request
 * body for each payment method, and the refusal of a GooglePay method without a token. It also
 * covers when the MPI value is kept, and how status and card type strings are parsed.
 */
package com.ixdezo.android.payment.data

import com.google.gson.JsonParser
import com.ixdezo.android.payment.data.mapper.PaymentResultMapper
import com.ixdezo.android.payment.data.network.request.toNetworkRequest
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import com.ixdezo.android.payment.domain.model.CreditCard
import com.ixdezo.android.payment.domain.model.Status
import model.PaymentMethod
import model.PaymentRequest
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentRulesTest {

    /**
     * The body is written into an okio Buffer and parsed with Gson, so tests can look fields up by
     * name rather than compare raw text whose key order could vary.
     */
    private fun RequestBody.json() = JsonParser.parseString(Buffer().also { writeTo(it) }.readUtf8()).asJsonObject

    @Test
    fun requestBodyCarriesTheMethodsCredential() {
        val request = PaymentRequest("o1", 9.5f, "UAH", false)

        // For GooglePay, the token and the method name go into the body, and the amount is nested
        // inside an "amount" object. With this request, no redirectUrl key is written.
        val gPay = request.toNetworkRequest(PaymentMethod.GooglePay("ps", "tok")).json()
        assertEquals("tok", gPay["token"].asString)
        assertEquals("googlePay", gPay["paymentMethod"].asString)
        assertEquals(9.5f, gPay["amount"].asJsonObject["amount"].asFloat)
        assertFalse(gPay.has("redirectUrl"))

        // A saved card is sent only by its id, under paymentAccount; its other card details do not
        // appear under that key.
        val card = CreditCard("c1", "ps", CreditCard.CardType.VISA, "4111", "12/30")
        assertEquals("c1", request.toNetworkRequest(PaymentMethod.PaymentAccount(card)).json()["paymentAccount"].asString)
    }

    /**
     * Building a GooglePay request with no token must throw IllegalArgumentException before any
     * body exists.
     */
    @Test(expected = IllegalArgumentException::class)
    fun googlePayWithoutTokenIsRefused() {
        PaymentRequest("o1", 1f, "UAH", true).toNetworkRequest(PaymentMethod.GooglePay("ps"))
    }

    @Test
    fun mpiIsKeptOnlyWhen3dsIsNeeded() {
        // Only the need3ds flag varies; every other field is fixed, including "acs" as the MPI.
        fun data(need3ds: String?) = PaymentDataResponse.Data("u", "m", "completed", null, null, need3ds, "acs")

        // Only "Y" keeps the MPI. "N" and a missing flag both give null.
        assertEquals("acs", PaymentResultMapper.CardMapper().mapSingle(data("Y")).mpi)
        assertNull(PaymentResultMapper.CardMapper().mapSingle(data("N")).mpi)
        assertNull(PaymentResultMapper.CardMapper().mapSingle(data(null)).mpi)
    }

    @Test
    fun statusAndCardTypeParsing() {
        // Status.parse matches only lowercase text, so "COMPLETED" falls to UNKNOWN.
        // CardType.parse accepts uppercase names, and an unknown name such as "amex" comes back as
        // VISA.
        assertEquals(Status.REJECTED, Status.parse("rejected"))
        assertEquals(Status.UNKNOWN, Status.parse("COMPLETED"))
        assertEquals(CreditCard.CardType.MASTERCARD, CreditCard.CardType.parse("MASTERCARD"))
        assertEquals(CreditCard.CardType.VISA, CreditCard.CardType.parse("amex"))
    }
}
