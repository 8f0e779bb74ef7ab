package com.ixdezo.android.domain.model.live.epg

/**
 * One EPG program, start and finish in milliseconds.
 */
data class Program(
    val title: String,
    val start: Long,
    val finish: Long,
    val isAd: Boolean = false
)
