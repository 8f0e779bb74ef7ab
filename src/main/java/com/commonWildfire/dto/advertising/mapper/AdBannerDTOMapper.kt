/*
 * Turns a banner answer into the domain AdBanner.
 */
package com.commonWildfire.dto.advertising.mapper

import com.commonWildfire.dto.advertising.AdBannerDTO
import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

class AdBannerDTOMapper @Inject constructor() : Mapper<AdBannerDTO, AdBanner> {
    /**
     * The redirect goes first and may stay null; a missing banner image becomes empty text.
     */
    override fun mapSingle(input: AdBannerDTO) = AdBanner(input.redirectUrl, input.bannerUrl.orEmpty())
}
