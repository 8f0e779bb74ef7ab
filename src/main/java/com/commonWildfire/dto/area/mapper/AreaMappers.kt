package com.commonWildfire.dto.area.mapper

import com.commonWildfire.dto.area.ContentAreaResponse
import com.commonWildfire.dto.assets.Vod
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class ContentAreaMapper @Inject constructor() : Mapper<ContentAreaResponse, ContentArea> {
    override fun mapSingle(input: ContentAreaResponse): ContentArea = TODO()
}

class ProductContentAreaMapper @Inject constructor() : Mapper<ContentAreaResponse, ContentArea> {
    override fun mapSingle(input: ContentAreaResponse): ContentArea = TODO()
}

class PromotionEntityMapper @Inject constructor() : Mapper<Vod, Promotion> {
    override fun mapSingle(input: Vod): Promotion = TODO()
}
