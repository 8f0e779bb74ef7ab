package com.ixdezo.tv.player.vast.cache

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.b
import androidx.media3.datasource.cache.a
import androidx.media3.datasource.cache.h_2
import androidx.media3.datasource.f
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.q
import androidx.work.t
import com.ixdezo.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.OkHttpClientHolder
import okhttp3.OkHttpClient
import t1.O
import x1.e

class VideoPreloadWorker(
    context: Context,
    workerParameters: WorkerParameters,
    cacheProvider: PreCacheProvider
) : Worker(context, workerParameters) {

    private val appContext = context

    private var scope: Job? = null

    private val cache: h_2 = cacheProvider.getCache()

    private lateinit var mHttpDataSourceFactory: f
    private lateinit var dataSourceFactory: b.a
    private lateinit var mCacheDataSource: a

    private fun cacheDataSpec(
        dataSpec: w1.h_2,
        progressListener: e.a
    ) {
        try {
            e(mCacheDataSource, dataSpec, null, progressListener).a()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun preCacheVideo(url: String) {

        val uri = Uri.parse(url)
        val dataSpec = w1.h_2(uri)

        val progressListener =
            e.a { requestLength, bytesCached, newBytesCached ->
                val totalBytesCached = bytesCached * 100.0 / requestLength

                if (totalBytesCached == 100.0) {
                    ei.a.a.a("PreCached video complete")
                }
            }

        // The download is launched outside the worker, so doWork returns before caching finishes
        // and its result reflects setup only.
        scope = GlobalScope.launch(Dispatchers.IO) {
            cacheDataSpec(dataSpec, progressListener)
        }
    }

    override fun doWork(): q.a {
        return try {
            val url = inputData.e("url")
            // Falls back to a new default client when the holder has none.
            val okHttpClient = OkHttpClientHolder.getClient() ?: OkHttpClient()
            val userAgent = O.v0(appContext, appContext.getString(R.string.app_name))

            mHttpDataSourceFactory = y1.a.b(okHttpClient)
                .d(userAgent)

            dataSourceFactory = b.a(appContext, mHttpDataSourceFactory)

            mCacheDataSource = a.c_2()
                .d(cache)
                .e(mHttpDataSourceFactory)
                .b()

            preCacheVideo(url)
            q.a.c()
        } catch (e: Exception) {
            q.a.a()
        }
    }

    companion object {

        /**
         * The value goes under the "url" key that doWork reads back.
         */
        fun createRequest(yourParameter: String): t {
            val data = Data.a()
                .g("url", yourParameter)
                .a()

            return t.a(VideoPreloadWorker::class.java)
                .m(data)
                .b()
        }
    }
}
