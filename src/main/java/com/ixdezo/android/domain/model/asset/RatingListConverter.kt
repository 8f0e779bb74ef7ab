/*
 * Turns a list of Rating into one string and back: each entry is name and value joined by a comma,
 * followed by a semicolon.
 */
package com.ixdezo.android.domain.model.asset

class RatingListConverter {
    fun fromType(list: List<Rating>): String {
        return StringBuilder().apply {
            list.forEach {
                // Nulls become empty text, so Rating("x", 7.5) and Rating(null, null) give
                // "x,7.5;,;".
                append("${it.ratingProviderName.orEmpty()}$FIELD_DELIMITER${it.ratingValue ?: ""}")
                append(LIST_DELIMITER)
            }
        }.toString()
    }

    fun toType(value: String): List<Rating> {
        if (value.isEmpty()) return emptyList()
        // The trailing semicolon leaves a blank last piece that is dropped; "," parses back to
        // Rating(null, null).
        return value.split(LIST_DELIMITER)
            .filterNot { it.isBlank() }
            .map {
                it.split(FIELD_DELIMITER, limit = numOfFields)
                    .map { field -> field.trim() }
                    .let { strings -> Rating(strings[0].ifEmpty { null }, strings[1].toDoubleOrNull()) }
            }
    }

    companion object {
        private const val FIELD_DELIMITER = ","
        private const val LIST_DELIMITER = ";"
        private const val numOfFields = 2
    }
}
