/*
 * Exposes the purchase data source's balance request as a Maybe; nothing is kept here, so each
 * call asks the data source anew.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.balance

import com.ixdezo.android.domain.model.billing.Balance
import datasource.PurchaseDataSource
import io.reactivex.Maybe
import javax.inject.Inject

/** The account balance from the Wildfire backend. */
class BalanceUseCase @Inject constructor(private val purchaseDataSource: PurchaseDataSource) {
    fun getBalance(): Maybe<Balance> = purchaseDataSource.getBalance().toMaybe()
}
