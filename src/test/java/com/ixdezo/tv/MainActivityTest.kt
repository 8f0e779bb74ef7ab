/*
 * Tests MainActivity under Robolectric. The activity must reach RESUMED with its container, the
 * first live row it asks for must follow the session state, and episode playability must follow
 * the free and available flags. In the session test, a Dispatcher serves every request and records
 * each path in a queue. rowAskedAtStart then starts a fresh activity and pumps the main looper
 * until a known row id appears among the requested paths. The playability test reads
 * BackendStandIn's data instead of a mock.
 */
package com.ixdezo.tv

import androidx.lifecycle.Lifecycle
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.wildfire.di.WildfireEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.commonWildfire.dto.assets.TvEpisode
import com.commonWildfire.util.serialization.PackUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithItsFragmentContainer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertNotNull(activity.findViewById(R.id.main_container))
    }

    @Test
    fun liveRowFollowsSignInLogoutAndAnExpiredSession() {
        // The server thread fills this queue and the test thread polls it, so it has to be
        // thread-safe.
        val paths = LinkedBlockingQueue<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath.also(paths::add)
                return when {
                    // Only the login reply sets the session header.
                    path.endsWith("/login/v3") -> MockResponse().setHeader("x-ixdezo-session-id", "s1")
                        .setBody("""{"id":"k1","nickname":"Kid","avatar":{"url":"a1"},"subscriberType":"ADULT"}""")
                    // Any lastlocation call gets a 403, which ends the session at the data source.
                    path.contains("/lastlocation/") -> MockResponse().setResponseCode(403)
                    else -> MockResponse().setBody("""{"vodList":[]}""")
                }
            }
        }
        // Set before the entry point is read, so its data sources use this server.
        System.setProperty("wildfire.server.url", server.url("/").toString())
        val wildfire = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), WildfireEntryPoint::class.java)
        // The live panel's first row: the watched channels when signed in, else the live SD group.
        fun rowAskedAtStart(): String {
            // Clears out paths left over from the previous activity.
            paths.clear()
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Up to 750 rounds of idling the looper and then polling for 20 ms, about 15 seconds
            // in all. It returns the first path whose last segment is one of ROWS.
            repeat(750) {
                ShadowLooper.idleMainLooper()
                paths.poll(20, TimeUnit.MILLISECONDS)?.substringAfterLast('/')?.takeIf { it in ROWS }?.let { return it }
            }
            throw AssertionError("no row asked")
        }
        try {
            wildfire.authDataSource().requestLogin("user", "pw").blockingGet()
            assertEquals(HISTORY, rowAskedAtStart())
            // true here, because the dispatcher answers the logout with a 200.
            assertEquals(true, wildfire.authDataSource().requestLogout().blockingGet())
            assertEquals(LIVE_SD, rowAskedAtStart())

            wildfire.authDataSource().requestLoginWithToken("+380", "tok").blockingGet()
            assertEquals(HISTORY, rowAskedAtStart())
            // The 403 on lastlocation ends the session. test().await() swallows the error, and the
            // next start asks for LIVE_SD.
            wildfire.playbackDataSource().postLastLocation("c1", LastLocationPlayerStatus.PLAYING, 1).test().await()
            assertEquals(LIVE_SD, rowAskedAtStart())
        } finally {
            // Runs even when an assertion fails, so the server and the property do not leak into
            // other tests.
            server.shutdown()
            System.clearProperty("wildfire.server.url")
        }
    }

    @Test
    fun onlyEpisodesAvailableOrFreeArePlayable() {
        // Starting the backend happens on first use and is shared by every later test in the run.
        System.setProperty("wildfire.server.url", BackendStandIn.url)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val season = activity.wildfireApi.fetchTvShowSeason("s1", 1, 20, 0).blockingGet()
            // Which episodes are playable follows from the backend's data for season "s1": e1 is
            // playable and e2 is not.
            assertEquals(listOf("e1" to true, "e2" to false), season.map { it.id to activity.isEpisodePlayable(it) })
            // An episode parsed from JSON that sets only free, or only available, is playable.
            assertTrue(activity.isEpisodePlayable(PackUtils.mapper.readValue("""{"free":true}""", TvEpisode::class.java)))
            assertTrue(activity.isEpisodePlayable(PackUtils.mapper.readValue("""{"available":true}""", TvEpisode::class.java)))
        } finally {
            System.clearProperty("wildfire.server.url")
        }
    }

    private companion object {
        const val HISTORY = "5754c320ff94042b8022a392"
        const val LIVE_SD = "64df9146e4b01e55618ec24a"
        /**
         * A request for any of these ids counts as the row asked at start, and the assertions
         * decide which one was expected.
         */
        val ROWS = setOf(HISTORY, LIVE_SD, "6374f62a13341db54b924ab1")
    }
}
