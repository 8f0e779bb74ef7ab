package com.ixdezo.tv.player.vast.cache

import android.content.Context
import androidx.media3.datasource.cache.h_2
import v1.b
import x1.k
import java.io.File

class PreCacheProvider(context: Context) {

    /**
     * 90 MiB, i.e. 94,371,840 bytes, is the size limit handed to the evictor.
     */
    private val maxCacheBytes = 90 * 1024 * 1024L

    private var cacheEvictor = k(maxCacheBytes)
    private var databaseProvider = b(context)
    private val cacheDir = File(context.cacheDir, "pre_cache")
    private var cache: h_2 = h_2(cacheDir, cacheEvictor, databaseProvider)

    fun getCache(): h_2 = cache
}
