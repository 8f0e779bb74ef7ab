/*
 * Shows a minimal DefaultPaymentResultDialog subclass on a MainActivity and checks what the base
 * dialog builds from its overrides: the title, the default image, the primary button's text and
 * focus, the support labels and click routing. A Timber tree is planted first and collects every
 * log message, so the test can wait for the screen-view log that arrives asynchronously. The tree
 * is uprooted at the end.
 */
package com.ixdezo.tv.base.dialog

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixdezo.tv.MainActivity
import com.readysetinterview.my.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PaymentResultDialogTest {

    /**
     * Supplies only the fixed values the base dialog asks for and counts primary button clicks.
     */
    class ResultDialog : DefaultPaymentResultDialog() {
        var primaryClicks = 0
        override fun getDescription() = "Paid"
        /**
         * With a null image URL the dialog shows the payment_result_image drawable, as the image
         * assertion below checks.
         */
        override fun getImageUrl(): String? = null
        override fun getMoreButtonText() = " "
        override fun onMoreButtonClick() {}
        override fun onPrimaryButtonClick() { primaryClicks++ }
        override fun getTitleText() = "Thank you"
        override fun getScreenName() = "payment_result"
    }

    @Test
    fun bindsTheResultFocusesThePrimaryButtonAndLogsTheScreen() {
        val logs = CopyOnWriteArrayList<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ResultDialog()
        dialog.show(activity.supportFragmentManager, "result")
        // Idling the main looper lets the show transaction commit, so requireView has a view to
        // return.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        fun <T : View> find(id: Int) = view.findViewById<T>(id)!!
        fun visible(id: Int) = find<View>(id).visibility == View.VISIBLE

        assertEquals("Thank you", find<TextView>(R.id.title).text)
        // Drawables are compared by constantState, because each getDrawable call returns a new
        // instance.
        assertEquals(activity.getDrawable(R.drawable.payment_result_image)!!.constantState, find<ImageView>(R.id.image).drawable.constantState)
        // No override supplies the primary button text, so "Done" comes from the base dialog.
        assertEquals("Done", find<TextView>(R.id.primary_button).text)
        // A blank "more" text hides that button, so the primary button takes focus.
        assertTrue(!visible(R.id.payment_result_button_more) && find<View>(R.id.primary_button).isFocused)
        assertTrue(visible(R.id.payment_support_label) && visible(R.id.payment_support_phone))
        // The text above the button stays hidden, because nothing in the overrides provides it.
        assertTrue(!visible(R.id.payment_above_button_text))
        find<View>(R.id.primary_button).performClick()
        assertEquals(1, dialog.primaryClicks)

        // The screen view is logged off the main thread by the injected tracker.
        val deadline = System.currentTimeMillis() + 5000
        // The list is a CopyOnWriteArrayList, so the logging thread can append while this loop
        // reads. The loop gives up after five seconds and leaves the following assertion to report
        // the miss.
        while ("screen payment_result" !in logs && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue("screen payment_result" in logs)
        Timber.uprootAll()
    }
}
