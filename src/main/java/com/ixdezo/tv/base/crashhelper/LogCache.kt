/*
 * Reads and writes objects as Gson JSON strings in the private log_cache preferences file, keyed
 * by strings the caller chooses.
 */
package com.ixdezo.tv.base.crashhelper

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps small objects as JSON in shared preferences, so they outlive a crash.
 */
class LogCache(context: Context) {
    private val preferences = context.getSharedPreferences("log_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** The object stored under key, or the factory's new one when there is none yet. */
    fun init(key: String, factory: () -> Any, type: Class<*>): Any =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) } ?: factory()

    /**
     * apply writes to disk in the background and replaces any earlier value under the key.
     */
    fun put(key: String, value: Any) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }
}
