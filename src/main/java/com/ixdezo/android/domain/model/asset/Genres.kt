/*
 * Data-class wrapper around a list of genre strings, equal when the lists match.
 */
package com.ixdezo.android.domain.model.asset

data class Genres(
    val genreList: List<String>
)
