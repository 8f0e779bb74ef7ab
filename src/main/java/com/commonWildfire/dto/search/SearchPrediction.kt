package com.commonWildfire.dto.search

import com.commonWildfire.dto.ImageEntity

/**
 * One hit of the predictive search; type is the kind of asset: "vod", "tvgroup", "crew" or "lc".
 */
data class SearchPrediction(
    val id: String = "",
    val name: String? = null,
    val type: String? = null,
    val image: ImageEntity? = null,
    val providerName: String? = null,
    val providerLogo: String? = null,
    val purchased: Boolean = false
)
