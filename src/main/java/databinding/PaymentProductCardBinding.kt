/*
 * Binds the views of the payment product card. The layout is a merge, so its children are inflated
 * straight into the card passed as parent, and that parent then serves as root. Every label is
 * looked up once at construction, so a layout missing any of these ids fails when the binding is
 * built, not later.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import android.widget.TextView
import com.readysetinterview.my.R

/** View binding of payment_product_card.xml, a merge layout inflated into its card. */
class PaymentProductCardBinding private constructor(val root: ViewGroup) {
    /**
     * Each requireViewById throws IllegalArgumentException if the id is absent under root.
     */
    val promoLabel: TextView = ViewCompat.requireViewById(root, R.id.promo_label)
    val activeLabel: TextView = ViewCompat.requireViewById(root, R.id.active_label)
    val awaitingLabel: TextView = ViewCompat.requireViewById(root, R.id.awaiting_label)
    val primaryText: TextView = ViewCompat.requireViewById(root, R.id.primary_text)
    val subTitle: TextView = ViewCompat.requireViewById(root, R.id.sub_title)
    val secondaryText: TextView = ViewCompat.requireViewById(root, R.id.secondary_text)
    val renewableLabel: TextView = ViewCompat.requireViewById(root, R.id.renewable_label)
    val description: TextView = ViewCompat.requireViewById(root, R.id.product_description)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PaymentProductCardBinding {
            // With a non-null parent and no attach flag, inflate attaches the merged children to
            // parent. This is why parent itself, not a new view, becomes the binding's root.
            inflater.inflate(R.layout.payment_product_card, parent)
            return PaymentProductCardBinding(parent)
        }
    }
}
