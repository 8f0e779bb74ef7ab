/*
 * Builds an intent whose asset id is the asset.id property (null when unset), runs MainActivity up
 * to resumed, and pumps the main looper for a fixed time. It then collects the visible text under
 * the decor view and draws that view into a PNG. Native graphics mode makes the drawing produce
 * real pixels. The qualifiers fix a 960 by 540 dp landscape television screen, which sets the
 * bitmap's size.
 */
package com.ixdezo.tv

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start (README): launches MainActivity under Robolectric, prints the texts on
 * screen and writes a screenshot to app/target/main-activity.png. Not part of the test run. With
 * the system property asset.id, MainActivity plays that asset and shows the VOD panel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class StartMainActivity {

    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_ASSET_ID, System.getProperty("asset.id"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The panels load over the network: a few seconds for the first answers.
        repeat(LOAD_WAIT_STEPS) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("Texts on screen:")
        texts(root).forEach { println("  $it") }

        // The bitmap takes the decor view's laid-out size from the configured screen.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/main-activity.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Walks the tree depth-first in child order. Any view that is not VISIBLE is skipped along
     * with its subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val LOAD_WAIT_STEPS = 60
    }
}
