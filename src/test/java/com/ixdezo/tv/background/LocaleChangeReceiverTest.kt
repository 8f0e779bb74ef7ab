/*
 * Checks that a locale-change broadcast makes the app post the current locale to the backend. The
 * test points the backend URL system property at a MockWebServer and sends ACTION_LOCALE_CHANGED.
 * It then drains the main looper so the receiver runs, and compares the single request body the
 * server captured with the en_US locale set by the test configuration.
 */
package com.ixdezo.tv.background

import android.content.Intent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocaleChangeReceiverTest {

    @Test
    @Config(qualifiers = "en-rUS")
    fun aLocaleChangeSendsTheLocaleToTheBackend() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        System.setProperty("wildfire.server.url", server.url("/").toString())
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            ShadowLooper.idleMainLooper()
            // takeRequest returns null when no request arrives within five seconds, and the !!
            // turns that into a test failure.
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("""{"locale":"en_US"}""", request.body.readUtf8())
        } finally {
            // Clearing the property in finally keeps the mock server's URL from leaking into later
            // tests, even when the assertion fails.
            System.clearProperty("wildfire.server.url")
        }
    }
}
