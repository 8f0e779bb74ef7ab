/*
 * Maps a promo code answer to the domain result.
 */
package com.commonWildfire.dto.promocode.mapper

import com.commonWildfire.dto.promocode.PromocodeResponse
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

class PromocodeResponseMapper @Inject constructor() : Mapper<PromocodeResponse, PromoCodeData> {
    /**
     * Copies success and message straight across; the message may stay null.
     */
    override fun mapSingle(input: PromocodeResponse) = PromoCodeData(input.success, input.message)
}
