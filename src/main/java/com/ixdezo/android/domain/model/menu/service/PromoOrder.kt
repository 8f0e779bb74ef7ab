/*
 * Wraps a list of available orders, with no behaviour or Parcelable support.
 */
package com.ixdezo.android.domain.model.menu.service

data class PromoOrder(
    val availableOrders: List<AvailableOrder>
)
