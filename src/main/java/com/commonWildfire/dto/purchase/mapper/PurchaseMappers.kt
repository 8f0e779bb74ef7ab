package com.commonWildfire.dto.purchase.mapper

import com.commonWildfire.dto.purchase.Order
import com.commonWildfire.dto.purchase.OrderStatusCodeDTO
import com.commonWildfire.dto.purchase.ProductTariff
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.RelatedProduct
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class OrderMapper @Inject constructor() {
    fun map(input: List<Order>): List<AvailableOrder> = TODO()
}

class OrderStatusCodeMapper @Inject constructor() {
    fun map(input: OrderStatusCodeDTO): OrderStatusCode = TODO()
}

class RelatedProductMapper @Inject constructor() {
    fun map(input: List<com.commonWildfire.dto.purchase.RelatedProduct>): List<RelatedProduct> = TODO()
}

class TariffMapper @Inject constructor() : Mapper<ProductTariff, Tariff> {
    override fun mapSingle(input: ProductTariff): Tariff = TODO()
}
