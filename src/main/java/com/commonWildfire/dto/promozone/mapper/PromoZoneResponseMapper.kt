/*
 * Turns a promo zone answer into domain elements.
 */
package com.commonWildfire.dto.promozone.mapper

import com.commonWildfire.dto.promozone.PromoZoneItemResponse
import com.ixdezo.android.domain.model.promoZone.PromoElement
import javax.inject.Inject

/**
 * A missing body is an empty zone.
 */
class PromoZoneResponseMapper @Inject constructor() {
    /**
     * Elements keep the answer's order; a missing title or image becomes empty text, while the id
     * passes as is.
     */
    fun mapList(input: List<PromoZoneItemResponse>?): List<PromoElement> =
        input.orEmpty().map { PromoElement(it.id, it.title.orEmpty(), it.image.orEmpty()) }
}
