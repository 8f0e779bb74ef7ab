package com.commonWildfire.dto.billing.mapper

import com.commonWildfire.dto.billing.BalanceEntity
import com.commonWildfire.dto.billing.PaymentOrderEntity
import com.commonWildfire.dto.billing.StatusPaymentOrderEntity
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class BalanceResponseMapper @Inject constructor() : Mapper<BalanceEntity, Balance> {
    override fun mapSingle(input: BalanceEntity): Balance = TODO()
}

class PaymentOrderResponseMapper @Inject constructor() : Mapper<PaymentOrderEntity, PaymentOrderData> {
    override fun mapSingle(input: PaymentOrderEntity): PaymentOrderData = TODO()
}

class StatusPaymentOrderMapper @Inject constructor() : Mapper<StatusPaymentOrderEntity, StatusPaymentOrder> {
    override fun mapSingle(input: StatusPaymentOrderEntity): StatusPaymentOrder = TODO()
}
