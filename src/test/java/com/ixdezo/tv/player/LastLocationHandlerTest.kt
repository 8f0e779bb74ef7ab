/*
 * Checks when LastLocationHandler posts a viewer's place through its LastLocationProvider: on
 * play, pause, the end of a seek and stop, and on each heartbeat while playing. The provider here
 * only records each post as "id status position" in a queue and answers true, and next() takes the
 * posts one at a time, so each assertion sees them in the order they were made. Seeks go through
 * the SeekBarManager that the handler shares with the test and are given in milliseconds, while
 * the posts carry seconds. The last test gives each of twenty handlers its own slow provider and
 * checks that one asset's posts keep their order.
 */
package com.ixdezo.tv.player

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.PAUSE
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.PLAYING
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.STOP
import com.ixdezo.tv.player.lastlocation.LastLocation
import com.ixdezo.tv.player.lastlocation.LastLocationHandler
import interactor.PlayerSettingsInteractor
import io.reactivex.Single
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import provider.LastLocationProvider
import seekbar.SeekBarManager

class LastLocationHandlerTest {
    /**
     * A blocking queue, because posts may arrive on another thread and the test waits on poll with
     * a timeout.
     */
    private val posts = LinkedBlockingQueue<String>()
    private val seekBar = SeekBarManager()
    private val handler = LastLocationHandler(
        LastLocationProvider { id, status, position -> posts.add("$id $status $position"); Single.just(true) },
        seekBar,
        PlayerSettingsInteractor(),
    )

    // Waits a little after each post, since the handler records it just after posting.
    private fun next(): String? = posts.poll(5, TimeUnit.SECONDS).also { Thread.sleep(100) }

    @Test
    fun positionIsPostedOnPauseSeekAndStopWithHeartbeatWhilePlaying() {
        // The interval is in seconds: after the post at 10, the next heartbeat posts 12.
        handler.setHeartBeatInterval(2)
        handler.handleLastLocation(LastLocation("a", PLAYING, 10))
        assertEquals("a PLAYING 10", next())
        assertEquals("a PLAYING 12", next()) // the heartbeat adds its 2 s
        handler.handleLastLocation(LastLocation("a", PAUSE, 13))
        assertEquals("a PAUSE 13", next())
        handler.handleLastLocation(LastLocation("a", PLAYING, 13))
        assertEquals("a PLAYING 13", next())
        // Starting a seek posts nothing; only its end posts, with 60_000 ms turned into 60 s.
        seekBar.onSeek(true, 20_000)
        seekBar.onSeek(false, 60_000)
        assertEquals("a PLAYING 60", next())
        handler.stopPlayback("a", 61)
        assertEquals("a STOP 61", next())
        // Another asset at the same place, and an earlier place, are not "nearby".
        handler.handleLastLocation(LastLocation("b", STOP, 61))
        assertEquals("b STOP 61", next())
        handler.handleLastLocation(LastLocation("b", STOP, 30))
        assertEquals("b STOP 30", next())
        // Stop ends the heartbeat, so nothing comes in 2.5 s, which is longer than the 2 s
        // interval.
        assertNull(posts.poll(2500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun heartbeatAfterASeekGoesOnFromTheNewPosition() {
        handler.setHeartBeatInterval(2)
        handler.handleLastLocation(LastLocation("a", PLAYING, 10))
        assertEquals("a PLAYING 10", next())
        // The heartbeat's base moves to the seek's end: 600 is posted, then 602, not 12.
        seekBar.onSeek(true, 20_000)
        seekBar.onSeek(false, 600_000)
        assertEquals("a PLAYING 600", next())
        assertEquals("a PLAYING 602", next())
        // Stops the heartbeat that this test started.
        handler.stopPlayback("a", 603)
    }

    @Test
    fun oneAssetsPostsReachTheBackendInTheOrderHandedOver() {
        // As over Retrofit, the request goes out when the post is subscribed to.
        val sent = LinkedBlockingQueue<String>()
        // Each provider sleeps 0 to 2 ms (i % 3) inside the Single, so the requests finish at
        // uneven times and would show any reordering.
        val handlers = (1..20).map { i ->
            LastLocationHandler(
                LastLocationProvider { id, status, _ -> Single.fromCallable { Thread.sleep(i % 3L); sent.add("$id $status") } },
                SeekBarManager(),
                PlayerSettingsInteractor(),
            )
        }
        handlers.forEachIndexed { i, handler ->
            handler.handleLastLocation(LastLocation("a$i", PLAYING, 10))
            handler.handleLastLocation(LastLocation("a$i", PAUSE, 12))
        }
        // 40 is 20 handlers times two posts each.
        val order = (1..40).map { sent.poll(5, TimeUnit.SECONDS) }
        // Only each asset's own order is checked; posts of different handlers may interleave
        // freely.
        handlers.indices.forEach { i -> assertEquals(listOf("a$i PLAYING", "a$i PAUSE"), order.filter { it.startsWith("a$i ") }) }
    }
}
