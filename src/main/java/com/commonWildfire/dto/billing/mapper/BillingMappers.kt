/*
 * Maps balance, payment order and order status answers to domain billing models.
 */
package com.commonWildfire.dto.billing.mapper

import com.commonWildfire.dto.billing.BalanceEntity
import com.commonWildfire.dto.billing.PaymentOrderEntity
import com.commonWildfire.dto.billing.StatusPaymentOrderEntity
import com.commonWildfire.dto.purchase.mapper.toPrice
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.OrderStatus
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

class BalanceResponseMapper @Inject constructor() : Mapper<BalanceEntity, Balance> {
    /**
     * Only the amount passes on, unparsed: "12.50" reaches Balance exactly as written, and the
     * currency is dropped.
     */
    override fun mapSingle(input: BalanceEntity) = Balance(input.amount)
}

class PaymentOrderResponseMapper @Inject constructor() : Mapper<PaymentOrderEntity, PaymentOrderData> {
    override fun mapSingle(input: PaymentOrderEntity) = PaymentOrderData(
        input.orderId,
        input.price.toPrice(),
        input.thankYouPage.let {
            // A missing page still yields a ThankYouPage with every text empty, so the result
            // never holds a null page.
            ThankYouPage(it?.title.orEmpty(), it?.description.orEmpty(), it?.buttonText.orEmpty(), it?.footerText.orEmpty())
        }
    )
}

class StatusPaymentOrderMapper @Inject constructor() : Mapper<StatusPaymentOrderEntity, StatusPaymentOrder> {
    /**
     * Matching against the enum names is exact and case-sensitive, so a null status or a
     * lower-case spelling of a known name gives UNKNOWN.
     */
    override fun mapSingle(input: StatusPaymentOrderEntity) = StatusPaymentOrder(
        input.orderId,
        OrderStatus.values().firstOrNull { it.name == input.status } ?: OrderStatus.UNKNOWN
    )
}
