/*
 * Robolectric test of the Room search history database. It writes rows, closes the database and
 * reopens it from the same file. It then checks ordering per user, the mapping back to
 * SearchResult, clearing one user's rows, and clearing all tables.
 */
package com.ixdezo.android.data

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.ixdezo.android.data.storage.db.search.SearchHistoryDB
import images.ImagePool
import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import com.ixdezo.android.domain.model.search.SearchHistoryEntityMapper
import com.ixdezo.android.domain.model.search.SearchResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryDBTest {

    private val mapper = SearchHistoryEntityMapper()

    /**
     * Each call opens the same named file, so a second open sees rows written by the first.
     */
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SearchHistoryDB::class.java, "search_history.db")
        .allowMainThreadQueries().build()

    private fun result(uuid: String) = SearchResult(uuid, "Title $uuid", SearchResult.Type.MOVIES_AND_SERIES, ImagePool(artworkMedium = "$uuid.jpg"), "P", "", true)

    /**
     * Maps a SearchResult to an entity, then rebuilds it with the given uuid, user and time so
     * each row can be placed in time.
     */
    private fun entity(uuid: String, userId: String, time: Long) = mapper.mapToEntity(result(uuid), userId).run {
        SearchHistoryEntity(uuid, userId, name, purchased, type, provider, imageUrl, time)
    }

    @Test
    fun keepsRowsPerUserAcrossReopeningAndClearsThem() {
        open().apply {
            val dao = searchHistoryDao()
            dao.insert(entity("a", "user1", 1L))
            dao.insert(entity("b", "user1", 2L))
            dao.insert(entity("a", "user2", 3L))
            // This has the same uuid and user as the first insert, with time 0. The test expects
            // one a row for user1, after b, so this insert replaces the earlier a row and rows
            // come newest first.
            dao.insert(entity("a", "user1", 0L))
            close()
        }
        val db = open()
        val dao = db.searchHistoryDao()
        val rows = dao.getAll("user1")
        assertEquals(listOf("b", "a"), rows.map { it.uuid })
        // rows[1] is a. Its title, provider and medium artwork come back as the title, provider
        // and relevant image.
        val back = mapper.mapFromEntity(rows[1])
        assertEquals(listOf("Title a", "P", "a.jpg"), listOf(back.title, back.provider, back.getRelevantImage()))
        assertEquals(SearchResult.Type.MOVIES_AND_SERIES, back.type)

        dao.clear("user1")
        assertEquals(emptyList<String>(), dao.getAll("user1").map { it.uuid })
        // Clearing user1 leaves user2's row untouched, and clearAllTables then empties it too.
        assertEquals(listOf("a"), dao.getAll("user2").map { it.uuid })
        db.clearAllTables()
        assertEquals(0, dao.getAll("user2").size)
        db.close()
    }
}
