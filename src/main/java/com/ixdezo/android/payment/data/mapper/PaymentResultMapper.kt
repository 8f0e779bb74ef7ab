/*
 * Builds PaymentResult models from payment responses, one mapper for each flow. The GPay mapper
 * copies the amount, currency, status and reason. The card mapper keeps the 3-D Secure MPI action
 * only when the response asks for it.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import com.ixdezo.android.payment.domain.model.Status
import model.PaymentResult

object PaymentResultMapper {

    class GPayMapper: Mapper<PaymentDataResponse.GPay, PaymentResult.PaymentResultGPay> {
        override fun mapSingle(pay: PaymentDataResponse.GPay): PaymentResult.PaymentResultGPay {
            return PaymentResult.PaymentResultGPay(
                uuid = pay.uuid,
                amount = pay.amount.amountCount,
                currency = pay.amount.currency,
                status = Status.parse(pay.status),
                reason = pay.reason,
                customFields = hashMapOf()
            )
        }
    }

    class CardMapper: Mapper<PaymentDataResponse.Data, PaymentResult.PaymentResultCard> {
        override fun mapSingle(data: PaymentDataResponse.Data): PaymentResult.PaymentResultCard {
            return PaymentResult.PaymentResultCard(
                uuid = data.uuid,
                status = Status.parse(data.status),
                reason = data.reason,
                mpi = if (data.isNeed3DS == "Y") {
                    data.actionMPI
                } else {
                    null
                }
            )
        }
    }
}
