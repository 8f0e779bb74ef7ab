/*
 * A Room type converter pair that stores a payment package list as a JSON string column and reads
 * it back with Gson.
 */
package com.ixdezo.android.domain.model.asset

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of payment packages as JSON.
 */
class PaymentPackagesConverter {
    /**
     * A new Gson is built for each call; an empty list is stored as "[]".
     */
    @TypeConverter
    fun fromListToJson(list: List<PaymentPackagesDto>): String = Gson().toJson(list)

    /**
     * Subclassing keeps the generic list type visible to Gson at runtime.
     */
    @TypeConverter
    fun fromJsonToList(json: String): List<PaymentPackagesDto> {
        val type = object : TypeToken<List<PaymentPackagesDto>>() {}.type
        // Malformed JSON makes Gson throw a JsonSyntaxException.
        return Gson().fromJson(json, type)
    }
}
