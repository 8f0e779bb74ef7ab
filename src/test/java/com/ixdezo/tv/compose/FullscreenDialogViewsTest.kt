/*
 * Composes the dialog text block, the footer and the call-centre label together in one column. It
 * then reads the text colour of each piece from its layout. For the call-centre label, which is a
 * single annotated string, it reads the colour of each span style.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import com.readysetinterview.my.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullscreenDialogViewsTest {

    @Test
    fun dialogTextsFooterAndCallCentreLabelTakeTheirColours() {
        val view = composeIn {
            Column {
                DialogTextView(Modifier, "Title", "Sub", "Desc")
                FullScreenDialogFooter(Modifier, R.string.done_label)
                CallCenterView()
            }
        }
        val secondary = color(R.color.text_secondary)
        // Only the subtitle, description and footer text are checked; all three must use
        // text_secondary.
        assertEquals(listOf(secondary, secondary, secondary), listOf("Sub", "Desc", "Done").map { view.textColour(it) })

        // single() requires the label to be one annotated string; its span styles come in order,
        // so the first part must be muted and the second primary.
        val callCentre = view.node("Call centre: 0 800 000 000").config[SemanticsProperties.Text].single()
        assertEquals(
            listOf(color(R.color.text_muted), color(R.color.text_primary)),
            callCentre.spanStyles.map { it.item.color.toArgb() }
        )
    }

    private fun color(id: Int) = RuntimeEnvironment.getApplication().getColor(id)
}
