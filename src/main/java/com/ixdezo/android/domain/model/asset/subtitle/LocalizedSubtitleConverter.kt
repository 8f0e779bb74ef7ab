/*
 * A Room type converter pair that stores localized subtitles as a JSON string column and reads
 * them back.
 */
package com.ixdezo.android.domain.model.asset.subtitle

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the localized subtitles as JSON.
 */
class LocalizedSubtitleConverter {
    /**
     * A new Gson is built for each call; an empty list is stored as "[]".
     */
    @TypeConverter
    fun saveList(list: List<LocalizedSubtitle>): String = Gson().toJson(list)

    /**
     * Subclassing keeps the generic list type visible to Gson at runtime.
     */
    @TypeConverter
    fun restoreList(json: String): List<LocalizedSubtitle> =
        Gson().fromJson(json, object : TypeToken<List<LocalizedSubtitle>>() {}.type)
}
