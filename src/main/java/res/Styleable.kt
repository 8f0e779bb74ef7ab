package res

import com.readysetinterview.my.R

/** Styleable attribute arrays of the app's views. */
object Styleable {
    /** [0]: the card's background. */
    val PaymentProductCard: IntArray get() = R.styleable.PaymentProductCard
    /** [0]: columnWidth, [1]: numberOfColumns (leanback's vertical grid attributes). */
    val verticalGridView: IntArray get() = R.styleable.lbVerticalGridView
}
