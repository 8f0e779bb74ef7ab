/*
 * Declares filter and sorting calls, all RxJava Singles. Selections are passed as lists of filter
 * variant ids, and the content area may be null.
 */
package datasource

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.QuickFilter
import io.reactivex.Single
import tv.oneplusone.core.model.filter.Sorting

/**
 * Filters, quick filters and sorting of assets.
 */
interface FilterDataSource {
    fun requestAllFilters(): Single<List<Filter>>

    fun requestFiltersForContentArea(contentAreaId: String): Single<List<Filter>>

    /**
     * Takes the selected variant ids and returns the variant ids reported as active for the area.
     */
    fun requestActiveFilterVariantIdsForContentArea(selectedFilterVariantId: List<String>, contentAreaId: String?): Single<List<String>>

    fun requestQuickFilterForContentArea(contentAreaId: String?): Single<List<QuickFilter>>

    /**
     * Pages filtered assets by page and limit, with an optional area and sorting id.
     */
    fun requestFilteredAssetsContentArea(selectedFilterVariantId: List<String>, contentAreaId: String?, sortingId: String?, page: Int, limit: Int): Single<List<Asset>>

    /**
     * Filters a content group instead of a variant selection.
     */
    fun requestFilteredAssetsContentGroup(contentGroupId: String, contentAreaId: String?, sortingId: String?, page: Int, limit: Int): Single<List<Asset>>

    fun requestSorting(): Single<List<Sorting>>

    fun requestCompilationsByContentGroup(contentGroupId: String): Single<List<QuickFilter>>
}
