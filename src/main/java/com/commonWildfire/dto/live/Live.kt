package com.commonWildfire.dto.live

/**
 * One program of a channel; start and finish in milliseconds, ad marks an advertising block.
 */
data class ProgramEntity(
    val title: String? = null,
    val start: Long = 0,
    val finish: Long = 0,
    val ad: Boolean = false
)

/**
 * The programs of one channel on one day (date in milliseconds).
 */
data class EpgEntity(
    val id: String = "",
    val date: Long = 0,
    val catchupExist: Boolean = false,
    val programs: List<ProgramEntity>? = null
)
