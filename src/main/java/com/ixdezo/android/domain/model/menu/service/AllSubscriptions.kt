/*
 * Holds purchased and available orders; getSubscriptions joins them with purchased entries first.
 */
package com.ixdezo.android.domain.model.menu.service

data class AllSubscriptions(
    val purchased: List<AvailableOrder>,
    val available: List<AvailableOrder>
) {
    fun getSubscriptions(): List<AvailableOrder> {
        return purchased + available
    }
}
