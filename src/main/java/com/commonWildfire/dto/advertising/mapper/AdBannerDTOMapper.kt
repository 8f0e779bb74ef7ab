package com.commonWildfire.dto.advertising.mapper

import com.commonWildfire.dto.advertising.AdBannerDTO
import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class AdBannerDTOMapper @Inject constructor() : Mapper<AdBannerDTO, AdBanner> {
    override fun mapSingle(input: AdBannerDTO): AdBanner = TODO()
}
