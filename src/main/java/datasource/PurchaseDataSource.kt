/*
 * Declares purchase and billing calls, all RxJava Singles. Assets and products are bought with the
 * account password. Paid products go through a payment order, whose status is then checked by
 * order id. Ordering or cancelling yields an OrderStatusCode rather than a flag.
 */
package datasource

import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.ixdezo.android.domain.model.menu.service.RelatedProduct
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.ixdezo.android.domain.model.menu.service.Tariff
import io.reactivex.Single

/**
 * Orders, products, tariffs, payment orders and the balance.
 */
interface PurchaseDataSource {
    fun requestPurchasedOrders(): Single<List<AvailableOrder>>

    /**
     * Both purchase calls take a password and yield a Boolean.
     */
    fun requestInitAssetPurchase(assetId: String, password: String): Single<Boolean>

    fun requestInitProductPurchase(productId: String, password: String): Single<Boolean>

    /**
     * generator, infoForPayment and calculationCurrency are nullable; the result carries the
     * created order's data.
     */
    fun requestCreatePaymentOrder(productId: String, generator: String?, infoForPayment: String?, calculationCurrency: String?): Single<PaymentOrderData>

    /**
     * order is the order string used to read the payment status.
     */
    fun requestCheckStatusPaymentOrder(order: String): Single<StatusPaymentOrder>

    fun getBalance(): Single<Balance>

    fun requestSuggestedOrders(assetId: String): Single<SuggestedOrders>

    fun requestCancelSubscription(orderId: String): Single<OrderStatusCode>

    /**
     * isVodSection chooses which section's promo orders come back.
     */
    fun requestPromoOrders(isVodSection: Boolean): Single<PromoOrder>

    /**
     * Pages a package's products by page and limit.
     */
    fun requestPackageProducts(productId: String, page: Int, limit: Int): Single<List<RelatedProduct>>

    /**
     * assetId is nullable; the product id alone may place the order.
     */
    fun requestOrderProduct(productId: String, assetId: String?): Single<OrderStatusCode>

    fun getPromotionsByProduct(productId: String): Single<List<Tariff>>

    fun requestAvailableOrders(): Single<List<AvailableOrder>>
}
