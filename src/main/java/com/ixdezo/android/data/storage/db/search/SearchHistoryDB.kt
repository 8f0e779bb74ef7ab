/*
 * Room database for search history, exposing one hand-written access object.
 */
package com.ixdezo.android.data.storage.db.search

import androidx.room.RoomDatabase

/**
 * The search history database. Room builds SearchHistoryDB_Impl for it, by name.
 */
abstract class SearchHistoryDB : RoomDatabase() {

    /**
     * Built once, on first use, and shared by every call.
     */
    private val searchHistoryDao by lazy { SearchHistoryConverterFactory(this) }

    fun searchHistoryDao(): SearchHistoryConverter = searchHistoryDao
}
