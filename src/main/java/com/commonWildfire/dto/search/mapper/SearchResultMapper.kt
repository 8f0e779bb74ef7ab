package com.commonWildfire.dto.search.mapper

import com.commonWildfire.dto.search.SearchPrediction
import com.ixdezo.android.domain.model.search.SearchResult
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class SearchResultMapper @Inject constructor() {
    fun fromPredictionToSearchResult(input: List<SearchPrediction>): List<SearchResult> = TODO()
}
