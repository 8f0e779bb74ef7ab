/*
 * Pairs a price with its product type; @Parcelize generates the Parcelable code for passing it
 * between components.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Price
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.model.purchase.ProductType

@Parcelize
data class MinimalPriceProduct(val price: Price, val productType: ProductType) : Parcelable
