package com.commonWildfire.dto.purchase

/**
 * DTOs of the calls that Wildfire client 2 and 3 bring in; here with just the fields the service
 * reads.
 */
class Order(val productType: String? = null) {
    private var purchased = false

    fun setPurchased(purchased: Boolean) {
        this.purchased = purchased
    }
}

class OrderStatusCodeDTO

class ProductTariff

class RelatedProduct
