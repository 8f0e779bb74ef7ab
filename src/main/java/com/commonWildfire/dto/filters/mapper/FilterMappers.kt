package com.commonWildfire.dto.filters.mapper

import com.commonWildfire.dto.filters.CompilationEntity
import com.commonWildfire.dto.filters.FilterEntity
import com.commonWildfire.dto.filters.SortingEntity
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject
import tv.oneplusone.core.model.filter.Sorting

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class FilterMapper @Inject constructor() : Mapper<FilterEntity, Filter> {
    override fun mapSingle(input: FilterEntity): Filter = TODO()
}

class SortingMapper @Inject constructor() : Mapper<SortingEntity, Sorting> {
    override fun mapSingle(input: SortingEntity): Sorting = TODO()
}

class CompilationQuickFilterMapper @Inject constructor() : Mapper<CompilationEntity, QuickFilter> {
    override fun mapSingle(input: CompilationEntity): QuickFilter = TODO()
}
