/*
 * Converts the Wildfire purchase DTOs into domain order, status, related-product and tariff
 * models. Each mapper is stateless and injectable, and has no call order. Text fields that arrive
 * null become empty strings. Prices go through the shared toPrice extension, so domain objects
 * always get a non-null Price. Enum values are matched against constant names exactly.
 */
package com.commonWildfire.dto.purchase.mapper

import com.commonWildfire.dto.purchase.Order
import com.commonWildfire.dto.purchase.OrderStatusCodeDTO
import com.commonWildfire.dto.purchase.PriceEntity
import com.commonWildfire.dto.purchase.ProductTariff
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order.Status
import com.ixdezo.android.domain.model.menu.service.Order.SubscriptionStatus
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.RelatedProduct
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.menu.service.VodStatistics
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * A null receiver gives Price.EMPTY, so OrderMapper and TariffMapper can fill non-null Price
 * fields directly. A non-null entity passes its amount and currency unchanged.
 */
fun PriceEntity?.toPrice() = this?.let { Price(it.amount, it.currency) } ?: Price.EMPTY

/**
 * A purchased order has status PURCHASED whatever the backend says; an unknown status is
 * AVAILABLE and an unknown subscription status none.
 */
class OrderMapper @Inject constructor() {
    /**
     * Output keeps input order, one AvailableOrder per Order. Name matching is case-sensitive, so
     * "ACTIVE" gives SubscriptionStatus.ACTIVE but "active" gives null. A null statistic gives
     * VodStatistics(0, 0, 0, 0), and so does each null count inside one.
     */
    fun map(input: List<Order>): List<AvailableOrder> = input.map { order ->
        AvailableOrder(
            order.productId,
            order.displayName.orEmpty(),
            order.image.orEmpty(),
            order.description.orEmpty(),
            order.fullDescription.orEmpty(),
            order.subline.orEmpty(),
            order.price.toPrice(),
            order.isPurchased(),
            order.promo,
            SubscriptionStatus.entries.firstOrNull { it.name == order.subscriptionStatus },
            if (order.isPurchased()) Status.PURCHASED else Status.entries.firstOrNull { it.name == order.status } ?: Status.AVAILABLE,
            order.durationUnit.orEmpty(),
            order.statistic.let { VodStatistics(it?.movies ?: 0, it?.series ?: 0, it?.channels ?: 0, it?.events ?: 0) }
        )
    }
}

class OrderStatusCodeMapper @Inject constructor() {
    /**
     * The code is wrapped as received, with no check of its value.
     */
    fun map(input: OrderStatusCodeDTO) = OrderStatusCode(input.code)
}

class RelatedProductMapper @Inject constructor() {
    fun map(input: List<com.commonWildfire.dto.purchase.RelatedProduct>): List<RelatedProduct> = input.map {
        // Images with a null url are dropped, so three images with one null url give two urls. A
        // null images list gives an empty one.
        RelatedProduct(it.assetId, it.assetType.orEmpty(), images = it.images.orEmpty().mapNotNull { image -> image.url })
    }
}

class TariffMapper @Inject constructor() : Mapper<ProductTariff, Tariff> {
    /**
     * A null name becomes "" and a null price becomes Price.EMPTY; id passes unchanged.
     */
    override fun mapSingle(input: ProductTariff) = Tariff(input.id, input.name.orEmpty(), input.price.toPrice())
}
