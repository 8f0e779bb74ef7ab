/*
 * Value pair of a subtitle language code and its localized language name.
 */
package com.ixdezo.android.domain.model.asset.subtitle

data class LocalizedSubtitle(
    val languageCode: String,
    val localizedLanguage: String
)
