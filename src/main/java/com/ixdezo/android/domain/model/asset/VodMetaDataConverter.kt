/*
 * Packs VodMetaData into one semicolon-separated string, with the tracks joined by commas, and
 * unpacks it; null and "" map to each other.
 */
package com.ixdezo.android.domain.model.asset

class VodMetaDataConverter {
    fun fromType(vodMetaData: VodMetaData?): String {
        return vodMetaData?.run { "${audioTracks.joinToString(LIST_DELIMITER)}$DELIMITER$fps$DELIMITER$urlPattern" }.orEmpty()
    }

    fun toType(value: String): VodMetaData? {
        if (value.isEmpty()) return null
        // "en,uk;25;p" gives tracks [en, uk], fps 25 and pattern p; limit 3 leaves later
        // semicolons in the pattern.
        return value.split(DELIMITER, limit = numOfFields).map {
            it.trim()
        }.let {
            // An empty first field gives no tracks, not one empty name.
            VodMetaData(if (it[0].isEmpty()) emptyList() else it[0].split(LIST_DELIMITER), it[1], it[2])
        }
    }

    companion object {
        private const val DELIMITER = ";"
        private const val LIST_DELIMITER = ","
        private const val numOfFields = 3
    }
}
