/*
 * A Room type converter pair that stores event participants as a JSON string column, with both id
 * and name of each.
 */
package com.ixdezo.android.domain.model.asset.event

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores an event's participants as JSON.
 */
class ParticipantConverter {
    /**
     * A new Gson is built for each call; an empty list is stored as "[]".
     */
    @TypeConverter
    fun saveList(list: List<Participant>): String = Gson().toJson(list)

    /**
     * Subclassing keeps the generic list type visible to Gson at runtime.
     */
    @TypeConverter
    fun restoreList(json: String): List<Participant> =
        Gson().fromJson(json, object : TypeToken<List<Participant>>() {}.type)
}
