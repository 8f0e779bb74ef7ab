/*
 * Declares promo calls: a code yields its PromoCodeData, and a zone id lists its elements.
 */
package datasource

import com.ixdezo.android.domain.model.promoZone.PromoElement
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import io.reactivex.Single

/**
 * Promo codes and promo zones.
 */
interface PromoDataSource {
    fun sendPromocode(promocode: String): Single<PromoCodeData>

    fun requestPromoElements(promoZoneId: String): Single<List<PromoElement>>
}
