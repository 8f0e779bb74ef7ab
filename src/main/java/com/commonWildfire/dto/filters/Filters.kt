/*
 * Filter, sorting and compilation answers, each field defaulted so that any of them can be built
 * with no arguments. Missing names and types stay null until the mappers fill or sort them.
 */
package com.commonWildfire.dto.filters

/**
 * The filter variants that still find assets with the variants chosen.
 */
data class ActiveFilterIdsEntity(val filterElementIds: List<String> = emptyList())

/**
 * A compilation (quick filter). type is one of CONTENT_AREA, LINK, BUY, DOWNLOADABLE,
 * SUBSCRIPTION and PURCHASED; areaId and backgroundImage are a content area's, link a link's.
 */
data class CompilationEntity(
    val id: String = "",
    val name: String? = null,
    val chipsTitle: String? = null,
    val image: String? = null,
    val description: String? = null,
    val type: String? = null,
    val areaId: String? = null,
    val backgroundImage: String? = null,
    val link: String? = null
)

/**
 * A filter and its variants; multiSelection says whether several variants may be chosen at once.
 * FilterMapper keeps the elements' order.
 */
data class FilterEntity(
    val id: String = "",
    val name: String? = null,
    val multiSelection: Boolean = false,
    val elements: List<FilterElementEntity> = emptyList()
)

/**
 * One variant of a filter; a category one makes its filter a category filter.
 */
data class FilterElementEntity(
    val id: String = "",
    val name: String? = null,
    val pinned: Boolean = false,
    val category: Boolean = false
)

/**
 * A sort order by id; SortingMapper fills a missing name with empty text.
 */
data class SortingEntity(val id: String = "", val name: String? = null)
