package com.ixdezo.android.domain.model.image

/**
 * The images of one item by kind. Each getter gives null when that kind is missing or empty.
 */
class ImagePool(
    val artworkCanonical: String? = null,
    val artworkMedium: String? = null,
    val artworkAlternative: String? = null,
) {
    fun mediumImage(): String? = artworkMedium.orNullIfEmpty()

    fun alternativeImage(): String? = artworkAlternative.orNullIfEmpty()

    fun fallbackImage(): String? = artworkCanonical.orNullIfEmpty()

    fun anyImage(): String? = mediumImage() ?: fallbackImage() ?: alternativeImage()

    private fun String?.orNullIfEmpty() = this?.takeIf { it.isNotEmpty() }
}
