/*
 * Sealed series Failure cases built as data classes, so equal messages mean equal instances.
 */
package com.ixdezo.android.domain.exception

sealed class SeriesError(message: String?) : Failure() {
    data class NextSeasonSeriesError(override val message: String? = null) : SeriesError(message)
    data class GeneralSeriesError(override val message: String? = null) : SeriesError(message)
}
