/*
 * Wraps InfoBannerData as an AreaElement, so an info banner can be used wherever an AreaElement is
 * expected.
 */
package com.ixdezo.android.domain.model.banner.info_banner

import com.ixdezo.android.domain.model.content.AreaElement

data class MobileInfoBanner(
    val bannerData: InfoBannerData
) : AreaElement
