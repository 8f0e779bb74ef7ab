/*
 * Declares per-user search history storage; SearchHistoryConverterFactory implements it over
 * Room's SQLite helper.
 */
package com.ixdezo.android.data.storage.db.search

import com.ixdezo.android.domain.model.search.SearchHistoryEntity

/**
 * Reads and writes the search history of each user.
 */
interface SearchHistoryConverter {
    /** Adds the entity, or replaces the user's row of the same uuid. */
    fun insert(entity: SearchHistoryEntity)

    /** The user's rows, newest first. */
    fun getAll(userId: String): List<SearchHistoryEntity>

    /**
     * Deletes every row of that user; other users' rows stay.
     */
    fun clear(userId: String)
}
