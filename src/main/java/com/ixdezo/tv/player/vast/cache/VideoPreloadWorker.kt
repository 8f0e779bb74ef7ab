/*
 * A WorkManager worker that downloads one URL into the shared pre-cache. createRequest stores the
 * URL under the "url" input key. doWork reads it and builds an OkHttp data source with the app's
 * user agent. It then wraps that source in a CacheDataSource backed by PreCacheProvider's cache
 * and runs a CacheWriter to completion. Any exception, including a missing URL, turns into a
 * failure result.
 */
package com.ixdezo.tv.player.vast.cache

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixdezo.tv.R
import network.OkHttpClientHolder
import okhttp3.OkHttpClient
import timber.log.Timber

class VideoPreloadWorker(
    context: Context,
    workerParameters: WorkerParameters,
    cacheProvider: PreCacheProvider
) : Worker(context, workerParameters) {

    private val appContext = context


    /**
     * Uses the provider's single instance, so every worker writes into the same folder and shares
     * its eviction budget.
     */
    private val cache: SimpleCache = cacheProvider.getCache()

    private lateinit var mHttpDataSourceFactory: HttpDataSource.Factory
    private lateinit var dataSourceFactory: DefaultDataSource.Factory
    private lateinit var mCacheDataSource: CacheDataSource

    private fun cacheDataSpec(
        dataSpec: DataSpec,
        progressListener: CacheWriter.ProgressListener
    ) {
        // Passing null lets CacheWriter allocate its own buffer. cache() blocks until the whole
        // spec is cached and throws on I/O errors, which reach doWork's catch.
        CacheWriter(mCacheDataSource, dataSpec, null, progressListener).cache()
    }

    private fun preCacheVideo(url: String) {

        val uri = Uri.parse(url)
        val dataSpec = DataSpec(uri)

        val progressListener =
            CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
                val totalBytesCached = bytesCached * 100.0 / requestLength

                if (totalBytesCached == 100.0) {
                    Timber.d("PreCached video complete")
                }
            }

        // Runs on the worker's thread, so doWork reports the download's own result.
        cacheDataSpec(dataSpec, progressListener)
    }

    override fun doWork(): ListenableWorker.Result {
        return try {
            // The `!!` throws when the key is absent, and the catch below turns that into
            // failure().
            val url = inputData.getString("url")!!
            // Falls back to a new default client when the holder returns none.
            val okHttpClient = OkHttpClientHolder.getClient() ?: OkHttpClient()
            val userAgent = Util.getUserAgent(appContext, appContext.getString(R.string.app_name))

            mHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
                .setUserAgent(userAgent)

            dataSourceFactory = DefaultDataSource.Factory(appContext, mHttpDataSourceFactory)

            mCacheDataSource = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(mHttpDataSourceFactory)
                .createDataSource()

            preCacheVideo(url)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            ListenableWorker.Result.failure()
        }
    }

    companion object {

        /**
         * The "url" key must match the key doWork reads, or doWork fails immediately.
         */
        fun createRequest(url: String): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("url", url)
                .build()

            return OneTimeWorkRequest.Builder(VideoPreloadWorker::class.java)
                .setInputData(data)
                .build()
        }
    }
}
