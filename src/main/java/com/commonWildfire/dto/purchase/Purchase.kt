/*
 * Purchase and product answers. Order's purchased flag sits outside its constructor, so it starts
 * false and is set afterwards. OrderStatusCodeDTO uses a sentinel code for an answer without one.
 */
package com.commonWildfire.dto.purchase

import com.commonWildfire.dto.ImageEntity

/**
 * A price with a whole-number amount; both fields default, so it can be built with no arguments.
 */
data class PriceEntity(val amount: Int = 0, val currency: String = "")

/**
 * How many movies, series, channels and events an order opens.
 */
data class StatisticEntity(val movies: Int = 0, val series: Int = 0, val channels: Int = 0, val events: Int = 0)

/**
 * A product the backend offers or the user holds. status and subscriptionStatus carry the names of
 * the domain Order's enums; productType is like "SVOD" or "TVOD".
 */
class Order(
    val productType: String? = null,
    val productId: String = "",
    val displayName: String? = null,
    val image: String? = null,
    val description: String? = null,
    val fullDescription: String? = null,
    val subline: String? = null,
    val price: PriceEntity? = null,
    val promo: Boolean = false,
    val status: String? = null,
    val subscriptionStatus: String? = null,
    val durationUnit: String? = null,
    val statistic: StatisticEntity? = null
) {
    /**
     * Outside the constructor, so it always starts false and only setPurchased changes it.
     */
    private var purchased = false

    fun isPurchased() = purchased

    fun setPurchased(purchased: Boolean) {
        this.purchased = purchased
    }
}

/**
 * The answer to ordering or cancelling a product (see the domain OrderStatusCode for the codes). An
 * answer without a code gets [NO_CODE], which is none of the success codes.
 */
data class OrderStatusCodeDTO(val code: Int = NO_CODE) {
    companion object {
        const val NO_CODE = -1
    }
}

/**
 * One tariff of a product; its price may be missing.
 */
data class ProductTariff(val id: String = "", val name: String? = null, val price: PriceEntity? = null)

/**
 * An asset a package includes.
 */
data class RelatedProduct(
    val assetId: String = "",
    val assetType: String? = null,
    val images: List<ImageEntity>? = null
)
