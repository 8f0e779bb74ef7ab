/*
 * Owns the single SimpleCache for pre-cached media. It lives in a "pre_cache" folder under the app
 * cache directory, keeps its index through a StandaloneDatabaseProvider, and evicts least recently
 * used content once the total passes the cap.
 */
package com.ixdezo.tv.player.vast.cache

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One SimpleCache may use a folder at a time, so the app holds a single provider.
 */
@Singleton
class PreCacheProvider @Inject constructor(@ApplicationContext context: Context) {

    /**
     * 90 * 1024 * 1024 = 94,371,840 bytes.
     */
    private val maxCacheBytes = 90 * 1024 * 1024L

    private var cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
    private var databaseProvider = StandaloneDatabaseProvider(context)
    private val cacheDir = File(context.cacheDir, "pre_cache")
    private var cache: SimpleCache = SimpleCache(cacheDir, cacheEvictor, databaseProvider)

    fun getCache(): SimpleCache = cache
}
