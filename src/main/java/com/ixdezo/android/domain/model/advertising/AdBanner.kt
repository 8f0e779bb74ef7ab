/*
 * An Advertising subtype with a required banner URL and a nullable redirect URL.
 */
package com.ixdezo.android.domain.model.advertising

data class AdBanner(
    override val redirectUrl: String?,
    val bannerUrl: String
) : Advertising()
