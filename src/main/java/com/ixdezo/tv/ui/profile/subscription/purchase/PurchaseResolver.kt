/*
 * Resolves a playback purchase error into a purchase offer. Any other error is rethrown unchanged.
 * For the "purchase first" error, it fetches the asset's suggested orders, suspending on the Rx
 * request, and picks one of three results or throws. A failing request propagates its exception
 * out of resolve.
 */
package com.ixdezo.tv.ui.profile.subscription.purchase

import com.ixdezo.android.domain.exception.PlayerPurchaseFirstError
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.Price
import datasource.PurchaseDataSource
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

sealed class PurchaseResult {
    sealed class Expired : PurchaseResult() {
        data class ExpiredSuperPower(val title: String, val productId: String) : Expired()
        data class PackageExpired(val productName: String, val price: Price) : Expired()
    }

    data class Suggestion(val product: Order) : PurchaseResult()
}

/**
 * Turns a "purchase first" playback error into what the user can buy for the asset: an expired
 * order (a promo one is an expired super power) or the first order on sale. Any other error is
 * thrown back, and ProductNotFound when the asset has no order.
 */
class PurchaseResolver @Inject constructor(private val purchaseDataSource: PurchaseDataSource) {
    suspend fun resolve(assetId: String, error: Throwable): PurchaseResult {
        // Rethrown as it is, so callers see their own error again.
        if (error !is PlayerPurchaseFirstError) throw error
        val orders = purchaseDataSource.requestSuggestedOrders(assetId).await().orders
        // Only the first expired order counts; later expired ones are ignored.
        val expired = orders.firstOrNull { it.status == Order.Status.EXPIRED }
        return when {
            // Orders [active A, expired promo B] give ExpiredSuperPower for B; if B is not promo,
            // they give PackageExpired with B's price.
            expired != null && expired.isPromo -> PurchaseResult.Expired.ExpiredSuperPower(expired.displayName, expired.productId)
            expired != null -> PurchaseResult.Expired.PackageExpired(expired.displayName, expired.orderPrice)
            // With no expired order, the first order is suggested whatever its status; an empty
            // list ends in ProductNotFound carrying the original error's message.
            orders.isNotEmpty() -> PurchaseResult.Suggestion(orders.first())
            else -> throw PurchaseError.ProductNotFound(error.message)
        }
    }
}
