/*
 * Creates PaymentProductCard and PromotionalProductCard on the application context and checks what
 * their setters change. For the payment card this covers which status label shows for each Type,
 * the text colour, the title, the subtitle visibility, the renewable label and the price text. For
 * the promotional card it covers the switch to the purchased background.
 */
package com.ixdezo.tv.common.widget.productcard

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.readysetinterview.my.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductCardsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun paymentCardDrawsItsTypeAndThePresenterItsTexts() {
        val card = PaymentProductCard(context)
        fun text(id: Int) = card.findViewById<TextView>(id)!!

        // PAYMENT_AWAIT shows the awaiting label, hides the active one and colours the primary
        // text with payment_card_awaiting_text.
        card.setType(PaymentProductCard.Type.PAYMENT_AWAIT)
        assertEquals(View.VISIBLE, text(R.id.awaiting_label).visibility)
        assertEquals(View.GONE, text(R.id.active_label).visibility)
        assertEquals(ContextCompat.getColor(context, R.color.payment_card_awaiting_text), text(R.id.primary_text).currentTextColor)

        // TEMPORARY_ACTIVE swaps the labels and gives the active label its "Temporarily active"
        // text.
        card.setType(PaymentProductCard.Type.TEMPORARY_ACTIVE)
        assertEquals("Temporarily active", text(R.id.active_label).text)
        assertEquals(View.GONE, text(R.id.awaiting_label).visibility)

        card.setTitle("Basic")
        // A null subtitle hides the subtitle view instead of showing empty text.
        card.setSubTitle(null)
        // The true flag makes the renewable label visible.
        card.setPriceWithPeriod("9 EUR / month", true)
        assertEquals("Basic", text(R.id.primary_text).text)
        assertEquals(View.GONE, text(R.id.sub_title).visibility)
        assertEquals(View.VISIBLE, text(R.id.renewable_label).visibility)
        // The price and currency are joined with one space, and the null last argument adds
        // nothing, giving "9 EUR".
        card.setPrice("9", "EUR", null)
        assertEquals("9 EUR", text(R.id.secondary_text).text)
    }

    @Test
    fun promotionalCardSwitchesToThePurchasedBackground() {
        val card = PromotionalProductCard(context)
        fun background(id: Int) = context.getDrawable(id)!!.constantState
        // Backgrounds are compared by constantState, since each getDrawable call returns a new
        // instance.
        assertEquals(background(R.drawable.promotional_card_background), card.background.constantState)
        card.setPurchased(true)
        assertEquals(background(R.drawable.promotional_card_purchased_background), card.background.constantState)
    }
}
