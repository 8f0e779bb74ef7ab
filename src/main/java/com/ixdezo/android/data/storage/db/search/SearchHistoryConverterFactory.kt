/*
 * Implements the search history access with raw SQL on the Room database's SQLite helper. insert
 * writes one row with replace-on-conflict, getAll reads one user's rows back into entities, and
 * clear deletes them. The column names here are strings checked only at run time, so they must
 * match the search_history schema exactly. SearchHistoryDB creates one instance lazily and hands
 * it out.
 */
package com.ixdezo.android.data.storage.db.search

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.ixdezo.android.domain.model.search.SearchHistoryEntity

/**
 * The search_history table's access, written by hand as no Room code generator runs on this
 * database.
 */
class SearchHistoryConverterFactory(private val db: RoomDatabase) : SearchHistoryConverter {

    override fun insert(entity: SearchHistoryEntity) {
        val values = ContentValues().apply {
            put("uuid", entity.uuid)
            put("user_id", entity.userId)
            put("name", entity.name)
            // SQLite keeps the Boolean as 1 or 0, and getAll turns any non-zero value back into
            // true.
            put("purchased", entity.purchased)
            put("type", entity.type)
            put("provider", entity.provider)
            put("image", entity.imageUrl)
            put("adding_time", entity.timeAdded)
        }
        // CONFLICT_REPLACE deletes a row clashing on a unique key and writes this one. Re-adding
        // the same entry therefore replaces it with a fresh adding_time.
        db.openHelper.writableDatabase.insert("search_history", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /**
     * Rows come newest first by adding_time. use closes the cursor even if reading a row throws.
     */
    override fun getAll(userId: String): List<SearchHistoryEntity> = db.query(
        "SELECT * FROM search_history WHERE user_id = ? ORDER BY adding_time DESC", arrayOf(userId)
    ).use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor else null }.map {
            // generateSequence yields the same cursor, one row further each time, so each entity
            // is read before the next step. toList runs inside use, before the cursor closes. A
            // missing column throws.
            SearchHistoryEntity(
                uuid = it.getString(it.getColumnIndexOrThrow("uuid")),
                userId = it.getString(it.getColumnIndexOrThrow("user_id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                purchased = it.getInt(it.getColumnIndexOrThrow("purchased")) != 0,
                type = it.getString(it.getColumnIndexOrThrow("type")),
                provider = it.getString(it.getColumnIndexOrThrow("provider")),
                imageUrl = it.getString(it.getColumnIndexOrThrow("image")),
                timeAdded = it.getLong(it.getColumnIndexOrThrow("adding_time"))
            )
        }.toList()
    }

    /**
     * Removes only rows whose user_id matches; an unknown id deletes nothing.
     */
    override fun clear(userId: String) {
        db.openHelper.writableDatabase.delete("search_history", "user_id = ?", arrayOf(userId))
    }

    companion object {
        /** The type converters this access needs: none. */
        @JvmStatic
        fun create(): List<Class<*>> = emptyList()
    }
}
