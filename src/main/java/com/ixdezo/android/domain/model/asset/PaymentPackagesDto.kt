/*
 * Carries a package id together with its purchase product type.
 */
package com.ixdezo.android.domain.model.asset

import tv.oneplusone.core.model.purchase.ProductType

data class PaymentPackagesDto(val id: String, val productType: ProductType)
