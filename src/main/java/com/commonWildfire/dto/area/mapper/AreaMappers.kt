/*
 * Maps area answers, a product's included, and vod assets into domain areas and promotions,
 * filling missing names with empty text.
 */
package com.commonWildfire.dto.area.mapper

import com.commonWildfire.dto.area.ContentAreaResponse
import com.commonWildfire.dto.assets.Vod
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * An area is known by its uuid, or by its named id where it has no uuid.
 */
class ContentAreaMapper @Inject constructor() : Mapper<ContentAreaResponse, ContentArea> {
    /**
     * For example, uuid null and areaId "films" give the id "films"; with both null, the id is
     * empty text.
     */
    override fun mapSingle(input: ContentAreaResponse) =
        ContentArea(input.uuid ?: input.areaId.orEmpty(), input.name.orEmpty())
}

/**
 * A product's areas come in the same form as all areas.
 */
class ProductContentAreaMapper @Inject constructor(
    areaMapper: ContentAreaMapper
) : Mapper<ContentAreaResponse, ContentArea> by areaMapper

class PromotionEntityMapper @Inject constructor() : Mapper<Vod, Promotion> {
    /**
     * A promotion keeps only the vod's id and name; the rest of the asset is dropped.
     */
    override fun mapSingle(input: Vod) = Promotion(input.id, input.name.orEmpty())
}
