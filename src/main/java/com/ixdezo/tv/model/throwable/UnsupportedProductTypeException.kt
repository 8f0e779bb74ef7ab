/*
 * Exception for product types that are not supported, with a message built from either an order's
 * product id or a ProductType.
 */
package com.ixdezo.tv.model.throwable

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import tv.oneplusone.core.model.purchase.ProductType

class UnsupportedProductTypeException : IllegalArgumentException {

    constructor(order: AvailableOrder) : super("Unsupported product type: ${order.productId}")

    constructor(productType: ProductType) : super("Unsupported product type: $productType")
}
