/*
 * Converts between stored search history records and SearchResult values: the stored type name
 * goes back through enum valueOf, and only one image URL survives the round trip.
 */
package com.ixdezo.android.domain.model.search

import images.ImagePool

class SearchHistoryEntityMapper {
    /**
     * Throws if the stored type is not a SearchResult.Type name; providerLogo always comes back
     * empty.
     */
    fun mapFromEntity(entity: SearchHistoryEntity) = SearchResult(
        entity.uuid,
        entity.name,
        SearchResult.Type.valueOf(entity.type),
        ImagePool(
            artworkCanonical = entity.imageUrl
        ),
        entity.provider,
        "",
        entity.purchased
    )

    fun mapToEntity(source: SearchResult, userId: String) = SearchHistoryEntity(
        uuid = source.uuid,
        userId = userId,
        name = source.title,
        purchased = source.purchase,
        type = source.type.name,
        provider = source.provider,
        imageUrl = findMediumOrAny(source.imagePool)
    )

    /**
     * Prefers the medium image, then the fallback, then any image, and yields an empty string when
     * the pool or all three are null.
     */
    private fun findMediumOrAny(imagePool: ImagePool?): String =
        imagePool?.mediumImage() ?: imagePool?.fallbackImage() ?: imagePool?.anyImage().orEmpty()
}
