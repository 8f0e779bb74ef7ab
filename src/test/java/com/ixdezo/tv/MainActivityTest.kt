package com.ixdezo.tv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import android.os.Looper
import com.ixdezo.tv.navigation.auth.TipsEmitter
import com.ixdezo.tv.navigation.auth.direction.TipsDirection
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    fun showsATipsToastAsTheAuthFlowsHost() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.lifecycleScope.launch { TipsEmitter(activity.authNavigationHolder, TipsDirection.Thanks).run() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast())

        activity.lifecycleScope.launch { TipsEmitter(activity.authNavigationHolder, TipsDirection.Error).run() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
    }
}
