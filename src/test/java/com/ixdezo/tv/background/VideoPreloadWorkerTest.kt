/*
 * Runs VideoPreloadWorker through WorkManager under Robolectric. One download from a MockWebServer
 * must succeed and leave its bytes under the pre_cache directory. A second request, made after the
 * server shuts down, must end in FAILED.
 */
package com.ixdezo.tv.background

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixdezo.tv.player.vast.cache.VideoPreloadWorker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPreloadWorkerTest {

    private fun run(url: String): WorkInfo.State {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val request = VideoPreloadWorker.createRequest(url)
        workManager.enqueue(request)
        // Polls up to 100 times with a 100 ms sleep, about ten seconds, and idles the main looper
        // between checks. It returns the first finished state and otherwise raises an error.
        repeat(100) {
            val state = workManager.getWorkInfoById(request.id).get()!!.state
            if (state.isFinished) return state
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        error("work did not finish")
    }

    @Test
    fun cachesTheFileAndFailsOnAnUnreachableUrl() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("x".repeat(4096)))
        server.start()
        assertEquals(WorkInfo.State.SUCCEEDED, run(server.url("/ad.mp4").toString()))
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "pre_cache").walk().filter { it.name.endsWith(".exo") }
        // The .exo files together must hold exactly the 4096 bytes served, however many files the
        // cache splits them into.
        assertEquals(4096L, cached.sumOf { it.length() })
        server.shutdown()

        // With the server shut down the connection cannot be made, so the worker must reach a
        // finished FAILED state within the polling window.
        assertEquals(WorkInfo.State.FAILED, run(server.url("/gone.mp4").toString()))
    }
}
