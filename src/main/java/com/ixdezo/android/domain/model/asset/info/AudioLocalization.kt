package com.ixdezo.android.domain.model.asset.info

/**
 * One audio track language of an asset.
 */
data class AudioLocalization(val languageCode: String, val localizedLanguage: String)
