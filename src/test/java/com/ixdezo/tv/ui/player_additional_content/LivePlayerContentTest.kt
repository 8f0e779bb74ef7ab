/*
 * Runs MainActivity under Robolectric against a MockWebServer and checks which channel row the
 * live panel lists for a guest and for a signed-in user, and what a channel click selects. The
 * server answers each channel group by the last segment of the request path, using the JSON bodies
 * in groups, so a test can change a group before it starts the activity. start only creates the
 * activity, then sets the sign-in state on the panel fragment's view model, and only then starts,
 * resumes and shows it, so the panel loads with that state. waitForText keeps running the main
 * looper and searches the whole view tree until the text shows.
 */
package com.ixdezo.tv.ui.player_additional_content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixdezo.tv.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The live panel that MainActivity shows at start: which channel row it lists, and a channel click. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerContentTest {

    private val server = MockWebServer()
    /**
     * The bodies by group id; a test may replace one, as the empty-history test does, before
     * calling start.
     */
    private val groups = mutableMapOf(
        HISTORY to channels("h1" to "History One"),
        LIVE_SD to channels("sd1" to "Live SD One"),
        LIVE_HD to channels("hd1" to "Live HD One"),
    )

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The group id is the last path segment; an id not in groups answers 404.
                val id = request.requestUrl!!.pathSegments.last()
                return groups[id]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Set before any activity is built, and cleared in tearDown so it does not carry over to
        // later tests.
        System.setProperty("wildfire.server.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("wildfire.server.url")
    }

    @Test
    fun guestGetsLiveSdRowAndClickSelectsChannel() {
        val activity = start(signedIn = false)
        val channel = waitForText(activity, "Live SD One")
        assertNotNull(waitForText(activity, "Live TV"))

        channel.performClick()
        // The click sets channelSelection on the activity to the clicked channel's id and title.
        assertEquals("sd1", activity.channelSelection?.id)
        assertEquals("Live SD One", activity.channelSelection?.title)
    }

    @Test
    fun signedInUserGetsHistoryRow() {
        val activity = start(signedIn = true)
        assertNotNull(waitForText(activity, "History One"))
        assertNotNull(waitForText(activity, "Watched channels"))
    }

    @Test
    fun emptyHistoryFallsBackToLiveRow() {
        // An empty vodList for the history group, so a signed-in user falls back to the live row.
        groups[HISTORY] = channels()
        val activity = start(signedIn = true)
        assertNotNull(waitForText(activity, "Live SD One"))
        assertNotNull(waitForText(activity, "Live TV"))
    }

    private fun start(signedIn: Boolean): MainActivity {
        // Only create has run here, so the auth state can be set before start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LivePlayerContentFragment>().single()
        // authStorage is a private field declared on BaseViewModel, so it is read by reflection
        // from the fragment's view model.
        val auth = viewmodel.BaseViewModel::class.java.getDeclaredField("authStorage")
            .apply { isAccessible = true }.get(fragment.viewModel) as auth.AuthInMemoryStorage
        auth.setAuth(signedIn)
        controller.start().resume().visible()
        return activity
    }

    private fun waitForText(activity: MainActivity, text: String): View {
        // Without a session id each request waits about four seconds first.
        repeat(750) {
            ShadowLooper.idleMainLooper()
            findText(activity.window.decorView, text)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown")
    }

    private fun findText(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        // Searches the tree depth first and returns the first TextView whose text matches exactly.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * For example, channels("h1" to "History One") gives {"vodList":[{"id":"h1","name":"History
     * One","type":"vod"}]}, and channels() gives {"vodList":[]}.
     */
    private fun channels(vararg channels: Pair<String, String>) =
        channels.joinToString(",", "{\"vodList\":[", "]}") { (id, name) -> "{\"id\":\"$id\",\"name\":\"$name\",\"type\":\"vod\"}" }

    /**
     * Group ids, matched against the last path segment in the dispatcher.
     */
    private companion object {
        const val HISTORY = "5754c320ff94042b8022a392"
        const val LIVE_HD = "6374f62a13341db54b924ab1"
        const val LIVE_SD = "64df9146e4b01e55618ec24a"
    }
}
