/*
 * Turns predictive-search hits into domain SearchResult items, one per hit in the same order, with
 * null text replaced by empty strings.
 */
package com.commonWildfire.dto.search.mapper

import com.commonWildfire.dto.search.SearchPrediction
import images.ImagePool
import com.ixdezo.android.domain.model.search.SearchResult
import javax.inject.Inject

/**
 * Movies and series share one type of result; a kind it doesn't know is NONE.
 */
class SearchResultMapper @Inject constructor() {
    fun fromPredictionToSearchResult(input: List<SearchPrediction>): List<SearchResult> = input.map {
        // The type is matched as an exact, case-sensitive string, so "VOD" or a null type falls to
        // NONE. Only the image url reaches ImagePool, and a null image leaves the artwork null.
        SearchResult(
            uuid = it.id,
            title = it.name.orEmpty(),
            type = when (it.type) {
                "vod", "tvgroup" -> SearchResult.Type.MOVIES_AND_SERIES
                "crew" -> SearchResult.Type.CREW
                "lc" -> SearchResult.Type.TV_CHANNEL
                else -> SearchResult.Type.NONE
            },
            imagePool = ImagePool(artworkCanonical = it.image?.url),
            provider = it.providerName.orEmpty(),
            providerLogo = it.providerLogo.orEmpty(),
            purchase = it.purchased
        )
    }
}
