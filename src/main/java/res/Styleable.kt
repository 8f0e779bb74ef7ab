package res

import com.readysetinterview.my.R

/** Styleable attribute arrays of the app's views. */
object Styleable {
    /** [0]: the card's background. */
    val PaymentProductCard: IntArray get() = R.styleable.PaymentProductCard
}
