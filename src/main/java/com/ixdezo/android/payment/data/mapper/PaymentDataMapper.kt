/*
 * Turns the data parts of a payment response into PaymentData models, with one mapper for card
 * payments and one for web payments. Both copy uuid and merchant and parse the raw status with
 * Status.parse; the web mapper also carries the payment URL and the QR code.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import com.ixdezo.android.payment.domain.model.Status
import model.PaymentData

object PaymentDataMapper {

    class CardMapper: Mapper<PaymentDataResponse.Data, PaymentData.PaymentDataCard> {
        override fun mapSingle(data: PaymentDataResponse.Data): PaymentData.PaymentDataCard {
            return PaymentData.PaymentDataCard(
                uuid = data.uuid,
                amount = data.amount?.amountCount ?: -1f,
                currency = data.amount?.currency.orEmpty(),
                merchant = data.merchant,
                status = Status.parse(data.status)
            )
        }
    }

    class WebMapper: Mapper<PaymentDataResponse.Web, PaymentData.PaymentDataWeb> {
        override fun mapSingle(web: PaymentDataResponse.Web): PaymentData.PaymentDataWeb {
            return PaymentData.PaymentDataWeb(
                uuid = web.uuid,
                amount = web.amount.amountCount,
                currency = web.amount.currency,
                merchant = web.merchant,
                status = Status.parse(web.status),
                paymentUrl = web.paymentUrl,
                qrBase64 = web.qrCode
            )
        }
    }
}
