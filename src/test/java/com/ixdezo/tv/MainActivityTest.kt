package com.ixdezo.tv

import androidx.lifecycle.Lifecycle
import com.commonWildfire.dto.assets.TvEpisode
import com.commonWildfire.util.serialization.PackUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithItsFragmentContainer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertNotNull(activity.findViewById(R.id.main_container))
    }

    @Test
    fun onlyEpisodesAvailableOrFreeArePlayable() {
        System.setProperty("wildfire.server.url", BackendStandIn.url)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val season = activity.wildfireApi.fetchTvShowSeason("s1", 1, 20, 0).blockingGet()
            assertEquals(listOf("e1" to true, "e2" to false), season.map { it.id to activity.isEpisodePlayable(it) })
            assertTrue(activity.isEpisodePlayable(PackUtils.mapper.readValue("""{"free":true}""", TvEpisode::class.java)))
            assertTrue(activity.isEpisodePlayable(PackUtils.mapper.readValue("""{"available":true}""", TvEpisode::class.java)))
        } finally {
            System.clearProperty("wildfire.server.url")
        }
    }
}
