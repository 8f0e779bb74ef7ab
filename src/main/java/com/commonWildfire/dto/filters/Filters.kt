package com.commonWildfire.dto.filters

/**
 * DTOs of the calls that Wildfire client 2 and 3 bring in; here with just the fields the service
 * reads.
 */
data class ActiveFilterIdsEntity(val filterElementIds: List<String> = emptyList())

class CompilationEntity

class FilterEntity

class SortingEntity
