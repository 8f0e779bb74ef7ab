/*
 * Converts a saved payment-account response into the domain CreditCard. The uuid and payment
 * system are copied from the top level, while card type, mask and expiration come from the nested
 * account details.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentAccountResponse
import com.ixdezo.android.payment.domain.model.CreditCard

object PaymentAccountMapper {

    class SavedCard: Mapper<PaymentAccountResponse, CreditCard> {
        override fun mapSingle(response: PaymentAccountResponse): CreditCard {
            return CreditCard(
                uuid = response.uuid,
                paymentSystem = response.paymentSystem,
                cardType = CreditCard.CardType.parse(response.accountDetails.cardType),
                maskNumberCard = response.accountDetails.cardMask,
                cardExpiration = response.accountDetails.cardExpiration
            )
        }
    }
}
