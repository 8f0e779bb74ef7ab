package com.commonWildfire.dto.promozone.mapper

import com.commonWildfire.dto.promozone.PromoZoneItemResponse
import com.ixdezo.android.domain.model.promoZone.PromoElement
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class PromoZoneResponseMapper @Inject constructor() {
    fun mapList(input: List<PromoZoneItemResponse>?): List<PromoElement> = TODO()
}
