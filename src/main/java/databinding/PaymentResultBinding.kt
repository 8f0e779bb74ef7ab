/*
 * Inflates the payment result screen and optionally adds it to a parent. It looks up its image,
 * texts and buttons once, so callers reach them as fields. A layout without any of these ids makes
 * inflate throw instead of returning a partial binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.readysetinterview.my.R

/** View binding of payment_result.xml. */
class PaymentResultBinding private constructor(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when root has no view with the id.
     */
    val image: ImageView = ViewCompat.requireViewById(root, R.id.image)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    val description: TextView = ViewCompat.requireViewById(root, R.id.description)
    val primaryButton: Button = ViewCompat.requireViewById(root, R.id.primary_button)
    val paymentResultButtonMore: Button = ViewCompat.requireViewById(root, R.id.payment_result_button_more)
    val paymentSupportLabel: TextView = ViewCompat.requireViewById(root, R.id.payment_support_label)
    val paymentSupportPhone: TextView = ViewCompat.requireViewById(root, R.id.payment_support_phone)
    val paymentAboveButtonText: TextView = ViewCompat.requireViewById(root, R.id.payment_above_button_text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentResultBinding {
            // Inflating with attach false applies the parent's layout params without adding the
            // view. Adding is left to the next line, and only happens when asked.
            val root = inflater.inflate(R.layout.payment_result, parent, false)
            // A null parent returns the view unattached even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return PaymentResultBinding(root)
        }
    }
}
