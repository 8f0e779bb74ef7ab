/*
 * Parcelable filter model with its variants, pinned and selected variants; a lazily cached
 * category check overrides the multi-selection flag, so category filters always report single
 * selection.
 */
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    val id: String,
    val name: String,
    val variants: List<FilterVariant>,
    val pinnedVariants: List<FilterVariant>,
    val selectedVariants: List<FilterVariant> = emptyList(),
    private val multiSelectionEnabled: Boolean,
) : Parcelable {
    /**
     * Cache for isCategory(); it is not parcelled, so a restored Filter or a copy() starts null
     * and recomputes.
     */
    @IgnoredOnParcel
    @Volatile
    private var isCategory: Boolean? = null


    // Computed on first call and cached: true when any variant is a category.
    fun isCategory(): Boolean {
        val result = isCategory
        if (result == null) {
            variants.forEach {
                if (it is FilterVariant.Category) {
                    isCategory = true
                    return true
                }
            }
            isCategory = false
        }

        // On a first call with no category, result is still null, so this yields false.
        return result ?: false
    }

    fun isMultiSelectionEnabled() = if (isCategory()) false else multiSelectionEnabled
}
