/*
 * Trailer data; the format defaults to Unknown, and url can be reassigned later.
 */
package com.ixdezo.android.domain.model.asset

import com.ixdezo.android.domain.model.types.StreamFormat

data class Trailer(
    val streamFormat: StreamFormat = StreamFormat.Unknown,
    val imageUrl: String? = null,
    var url: String? = null
)
