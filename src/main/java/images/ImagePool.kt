/*
 * Holds an item's image URLs by kind and picks the one to show, falling back to another kind when
 * one is missing.
 */
package images

/**
 * The images of one item by kind; the canonical artwork stands in for a missing medium image.
 */
class ImagePool(
    val artworkCanonical: String? = null,
    val artworkMedium: String? = null,
    val artworkAlternative: String? = null,
) {
    /**
     * Only null falls back; an empty medium string is returned as it is, while anyImage skips it.
     */
    fun mediumImage(): String? = artworkMedium ?: artworkCanonical

    fun alternativeImage(): String? = artworkAlternative

    fun fallbackImage(): String? = artworkCanonical

    fun imageUrl(): String? = anyImage()

    /** The first image of any kind that isn't empty. */
    fun anyImage(): String? = listOf(artworkMedium, artworkCanonical, artworkAlternative).firstOrNull { !it.isNullOrEmpty() }
}
