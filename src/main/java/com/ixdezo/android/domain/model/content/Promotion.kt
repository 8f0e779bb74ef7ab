package com.ixdezo.android.domain.model.content

/**
 * An asset a content area promotes.
 */
data class Promotion(val id: String, val name: String)
