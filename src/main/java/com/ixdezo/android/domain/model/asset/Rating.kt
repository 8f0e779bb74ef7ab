/*
 * Holds one rating provider name and value; both default to null.
 */
package com.ixdezo.android.domain.model.asset

data class Rating(
    val ratingProviderName: String? = null,
    val ratingValue: Double? = null
)
