package com.commonWildfire.dto.advertising

/**
 * The banner shown with an asset: its image and where a click leads.
 */
data class AdBannerDTO(val bannerUrl: String? = null, val redirectUrl: String? = null)
