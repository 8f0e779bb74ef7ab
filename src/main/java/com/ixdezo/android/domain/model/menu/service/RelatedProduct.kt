/*
 * Describes a related asset. The defaults let it be built with no arguments, and leftChannels
 * starts at -1 and, as a var, can change after creation.
 */
package com.ixdezo.android.domain.model.menu.service

data class RelatedProduct(
    val assetId: String = "",
    val assetType: String = "",
    var leftChannels: Int = -1,
    val images: List<String> = listOf()
)
