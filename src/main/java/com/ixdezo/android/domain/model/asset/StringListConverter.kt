/*
 * A Room type converter pair that stores a string list as a JSON string column via Gson.
 */
package com.ixdezo.android.domain.model.asset

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as JSON.
 */
class StringListConverter {
    /**
     * A new Gson is built for each call; an empty list is stored as "[]".
     */
    @TypeConverter
    fun saveList(list: List<String>): String = Gson().toJson(list)

    /**
     * Subclassing keeps the generic list type visible to Gson despite erasure.
     */
    @TypeConverter
    fun restoreList(json: String): List<String> =
        Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
}
