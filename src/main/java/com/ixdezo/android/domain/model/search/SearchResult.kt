/*
 * Describes one search hit and derives display choices from it: a poster shape from its type and a
 * single image URL from its image pool.
 */
package com.ixdezo.android.domain.model.search

import com.ixdezo.android.domain.model.content.ContentGroup

import images.ImagePool

data class SearchResult(
    val uuid: String,
    val title: String,
    val type: Type,
    val imagePool: ImagePool,
    val provider: String,
    val providerLogo: String,
    val purchase: Boolean
) {
    enum class Type {
        MOVIES_AND_SERIES,
        CREW,
        TV_CHANNEL,
        NONE
    }

    /**
     * Crew and TV channel hits use square posters; movies, series and NONE use vertical ones.
     */
    fun convertToPosterType(): ContentGroup.PosterType {
        return when (type) {
            Type.CREW, Type.TV_CHANNEL -> ContentGroup.PosterType.SQUARE
            else -> ContentGroup.PosterType.VERTICAL
        }
    }

    fun getRelevantImage(): String {
        var image = imagePool.mediumImage()
        // Only an empty medium image falls back to the alternative; a null medium image skips the
        // fallback and yields an empty string.
        if (image?.isEmpty() == true) {
            image = imagePool.alternativeImage()
        }
        image?.let {
            return it
        }
        return ""
    }
}
