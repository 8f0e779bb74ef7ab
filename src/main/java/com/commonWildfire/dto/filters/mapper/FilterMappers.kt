/*
 * Maps filters, sort orders and compilations to domain types. FilterMapper turns each element into
 * a category or value variant and keeps the pinned ones in a second list.
 * CompilationQuickFilterMapper picks the quick-filter class from the type string.
 */
package com.commonWildfire.dto.filters.mapper

import com.commonWildfire.dto.filters.CompilationEntity
import com.commonWildfire.dto.filters.FilterEntity
import com.commonWildfire.dto.filters.SortingEntity
import com.ixdezo.android.domain.model.filter.ContentArea
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.Link
import com.ixdezo.android.domain.model.filter.Predefined
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.filter.Undefined
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject
import tv.oneplusone.core.model.filter.Sorting

/**
 * Pinned variants are listed among all variants too.
 */
class FilterMapper @Inject constructor() : Mapper<FilterEntity, Filter> {
    override fun mapSingle(input: FilterEntity): Filter {
        // Elements with the category flag become Category variants and the rest Value variants, in
        // the answer's order.
        val variants = input.elements.map {
            if (it.category) FilterVariant.Category(it.id, it.name.orEmpty()) else FilterVariant.Value(it.id, it.name.orEmpty())
        }
        return Filter(
            id = input.id,
            name = input.name.orEmpty(),
            variants = variants,
            pinnedVariants = variants.filterIndexed { index, _ -> input.elements[index].pinned },
            multiSelectionEnabled = input.multiSelection
        )
    }
}

class SortingMapper @Inject constructor() : Mapper<SortingEntity, Sorting> {
    override fun mapSingle(input: SortingEntity) = Sorting(input.id, input.name.orEmpty())
}

/**
 * A compilation of a type it doesn't know is Undefined.
 */
class CompilationQuickFilterMapper @Inject constructor() : Mapper<CompilationEntity, QuickFilter> {
    override fun mapSingle(input: CompilationEntity): QuickFilter = with(input) {
        // Name and image get their defaults once for every branch; the other texts pass on
        // nullable.
        val name = name.orEmpty()
        val image = image.orEmpty()
        // Matching is exact, so "link" or a null type gives Undefined. Link takes description
        // before name, unlike the other classes.
        when (type) {
            "CONTENT_AREA" -> ContentArea(id, name, chipsTitle, image, description, areaId.orEmpty(), backgroundImage.orEmpty())
            "LINK" -> Link(id, description, name, chipsTitle, image, link.orEmpty())
            "BUY" -> Predefined.Buy(id, name, chipsTitle, description, image)
            "DOWNLOADABLE" -> Predefined.Downloadable(id, name, chipsTitle, description, image)
            "SUBSCRIPTION" -> Predefined.Subscription(id, name, chipsTitle, description, image)
            "PURCHASED" -> Predefined.Purchased(id, name, chipsTitle, description, image)
            else -> Undefined(id, name, chipsTitle, description, image)
        }
    }
}
