/*
 * Carries an info banner's display settings: id, translated texts, colours as strings, optional
 * position and whether it can be closed.
 */
package com.ixdezo.android.domain.model.banner.info_banner

data class InfoBannerData(
    val id: String,
    val translations: Map<String, String>,
    val gradientStartColor: String,
    val gradientEndColor: String,
    val textColor: String,
    val closeButtonTint: String?,
    val position: Int?,
    val isClosable: Boolean,
)
