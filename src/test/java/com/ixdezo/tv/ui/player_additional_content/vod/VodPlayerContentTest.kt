/*
 * Runs MainActivity under Robolectric for an episode given in the start intent, with a
 * MockWebServer serving the episode, its show, a related gallery and the show's episodes page by
 * page. The episodes are kept under "season/offset" keys, so a test can remove or restore a page
 * to make a load fail or succeed. Focus behaviour is checked with touch mode off, as with a
 * remote, and time is moved on by idling the main looper for set amounts. Every request the server
 * has taken is collected in requests, so a test can check which season and offset pages were
 * loaded and how many times.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.ixdezo.tv.MainActivity
import com.ixdezo.tv.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The VOD panel MainActivity shows for an episode: its rows, focus on the playing season, the season switch, paging, a failed load. */
@RunWith(RobolectricTestRunner::class)
class VodPlayerContentTest {

    /**
     * One server per test instance; each test starts and stops it.
     */
    private val server = MockWebServer()

    /** Episodes by "season/offset"; a missing key answers 500, half a second later. */
    private val episodes = mutableMapOf(
        "1/0" to episodes("Arrival" to 1, "Departure" to 2),
        "2/0" to episodes("Storm" to 1, "Calm" to 2),
        "2/2" to episodes("Dawn" to 3),
    )

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // Routes by encoded path; only the paths listed here answer, and any other path
                // falls through to the delayed 500.
                val body = when (url.encodedPath) {
                    "/api/v1/assets/e1" -> """{"id":"e1","name":"Arrival","type":"tvepisode","seasonNumber":1,"episodeNumber":1,"parentId":"s1"}"""
                    "/api/v1/assets/Calm" -> """{"id":"Calm","name":"Calm","type":"tvepisode","seasonNumber":2,"episodeNumber":2,"parentId":"s1"}"""
                    "/api/v1/assets/s1" -> """{"id":"s1","name":"Harbour","type":"tvgroup","seasons":[{"id":"a","number":1},{"id":"b","number":2}]}"""
                    "/api/v1/gallery/related/tvepisodes/e1", "/api/v1/gallery/related/tvepisodes/Calm" -> """[{"id":"m1","name":"The Long Road","type":"vod"}]"""
                    "/api/v1/gallery/tvgroup/s1" -> episodes["${url.queryParameter("seasonNumber")}/${url.queryParameter("offset")}"]
                    else -> null
                }
                // A failure comes after a while, as over a network: after the panel has shown its rows.
                return body?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500).setHeadersDelay(500, TimeUnit.MILLISECONDS)
            }
        }
        server.start()
        // Set before start builds the activity, and cleared in tearDown.
        System.setProperty("wildfire.server.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("wildfire.server.url")
        // Touch mode is global to the instrumentation, so it is set back to true for the tests
        // that follow.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @Test
    fun listsRelatedSeasonsAndEpisodes() {
        val activity = start()
        listOf("More like this", "The Long Road", "Season 1", "Season 2", "Arrival", "Departure").forEach { waitForText(activity, it) }
        // e1 has seasonNumber 1, so the Season 1 cell starts out selected.
        assertEquals(true, findText(activity.window.decorView, "Season 1")?.isSelected)
    }

    @Test
    fun focusedSeasonSwitchesAfterHalfASecondStaysChosenAndFocusedAndLastEpisodeLoadsNextPage() {
        // A remote, not touch: focus moves for real, and the rows' updates must not move it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = start()
        waitForText(activity, "Departure")
        waitForText(activity, "Season 2").requestFocus()
        // 400 ms is less than the half second the switch waits for, so no request for season 2 may
        // have gone out yet.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        Thread.sleep(200)
        assertEquals(0, seasonRequests("2"))

        // This brings the total to 500 ms, so the season 2 request goes out now.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        waitForText(activity, "Storm")
        // The season 1 episodes are replaced, not added to.
        assertNull(findText(activity.window.decorView, "Arrival"))
        // About two seconds of further updates, after which focus must still be on Season 2.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals("Season 2", focused(activity)?.text)
        assertEquals(true, focused(activity)?.isSelected)
        // Season 1 was loaded once, at offset 0, and never again.
        assertEquals(listOf("0"), seasonOffsets("1"))

        // Calm is the last episode of the two-item first page, so focusing it loads the next page
        // at offset 2.
        waitForText(activity, "Calm").requestFocus()
        val row = waitForText(activity, "Dawn").parent as RecyclerView
        assertEquals(listOf("0", "2"), seasonOffsets("2"))
        // The new page is appended in order after the first.
        assertEquals(listOf("Storm", "Calm", "Dawn"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })
        assertEquals("Calm", focused(activity)?.text)
        assertEquals(true, findText(activity.window.decorView, "Season 2")?.isSelected)
    }

    @Test
    fun episodeOfSecondSeasonStartsOnItsSeasonFocusedAndSelectedAndStaysThere() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Calm is in season 2, so the panel should open on Season 2 rather than Season 1.
        val activity = start("Calm")
        waitForText(activity, "Storm")
        // Checks twice, half a second apart, so the state must stay in place, not just appear
        // once.
        repeat(2) {
            repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            assertEquals("Season 2", focused(activity)?.text)
            assertEquals(true, focused(activity)?.isSelected)
            listOf("Storm", "Calm").forEach { waitForText(activity, it) }
            assertNull(findText(activity.window.decorView, "Arrival"))
            // Season 1 is never requested, even though it is the first season.
            assertEquals(0, seasonRequests("1"))
        }
        // The focused cell and the playing episode's cell each show on a colour of their own.
        assertEquals(activity.getColor(R.color.button_focused), background(focused(activity)!!))
        // The playing episode's cell is muted, and the other cells stay transparent.
        assertEquals(activity.getColor(R.color.text_muted), background(waitForText(activity, "Calm")))
        assertEquals(Color.TRANSPARENT, background(waitForText(activity, "Storm")))
    }

    @Test
    fun failedEpisodeLoadOffersRetryThatReloadsAndFocusesThePlayingSeason() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Without the first page of season 2, its request answers 500 after the half-second delay.
        val firstPage = episodes.remove("2/0")!!
        val activity = start("Calm")
        waitForText(activity, "The Long Road")
        val retry = activity.findViewById<View>(R.id.content_retry)!!
        // Idles up to 250 times, about five seconds of sleep, while the retry button is still
        // hidden.
        repeat(250) { if (retry.visibility != View.VISIBLE) idle() }
        assertEquals(View.VISIBLE, retry.visibility)

        // The page is restored before the click, so the retry succeeds.
        episodes["2/0"] = firstPage
        retry.requestFocus()
        retry.performClick()
        waitForText(activity, "Storm")
        assertEquals(View.GONE, retry.visibility)
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals("Season 2", focused(activity)?.text)
        assertEquals(0, seasonRequests("1"))
    }

    /**
     * Kept across calls because takeRequest removes each request from the server's queue.
     */
    private val requests = mutableListOf<RecordedRequest>()

    private fun seasonOffsets(season: String): List<String?> {
        // A zero timeout makes takeRequest return null once nothing is queued, which ends the
        // loop.
        while (true) requests += server.takeRequest(0, TimeUnit.MILLISECONDS) ?: break
        return requests.map { it.requestUrl!! }.filter { it.queryParameter("seasonNumber") == season }.map { it.queryParameter("offset") }
    }

    /**
     * Counts every page request for the season so far, whatever its offset.
     */
    private fun seasonRequests(season: String) = seasonOffsets(season).size

    private fun start(assetId: String = "e1"): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_ASSET_ID, assetId)
        // setup runs create, start, resume and visible in turn.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun focused(activity: MainActivity) = activity.window.decorView.findFocus() as? TextView

    /**
     * Reads the drawable for the view's current state, so the check sees the colour the cell shows
     * now; it assumes a ColorDrawable.
     */
    private fun background(view: View) = (view.background.current as ColorDrawable).color

    private fun idle() {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    private fun waitForText(activity: MainActivity, text: String): View {
        repeat(250) {
            findText(activity.window.decorView, text)?.let { return it }
            idle()
        }
        throw AssertionError("\"$text\" not shown")
    }

    private fun findText(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The id is the name itself, so a test can start on "Calm" and the /api/v1/assets/Calm route
     * answers it; episodes("Dawn" to 3) gives
     * [{"id":"Dawn","name":"Dawn","type":"tvepisode","episodeNumber":3}].
     */
    private fun episodes(vararg episodes: Pair<String, Int>) = episodes.joinToString(",", "[", "]") { (name, number) ->
        """{"id":"$name","name":"$name","type":"tvepisode","episodeNumber":$number}"""
    }
}
