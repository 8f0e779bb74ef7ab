/*
 * Payment details from the server, as a card payment or as a web payment that also carries the
 * page to pay at and a QR image as Base64 text.
 */
package model

import com.ixdezo.android.payment.domain.model.Status

sealed class PaymentData {

    data class PaymentDataCard(
        val uuid: String,
        val amount: Float,
        val currency: String,
        val merchant: String,
        val status: Status
    ) : PaymentData()

    data class PaymentDataWeb(
        val uuid: String,
        val amount: Float,
        val currency: String,
        val merchant: String,
        val status: Status,
        val paymentUrl: String,
        val qrBase64: String
    ) : PaymentData()
}
