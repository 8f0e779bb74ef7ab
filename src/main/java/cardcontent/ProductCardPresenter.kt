/*
 * Holds a product card's six text views, taken from either card binding, and fills them through
 * the setters. A bind method must run first: until then every field is null and the setters do
 * nothing. Binding again swaps in the new card's views, so later setters write only there.
 */
package cardcontent

import android.widget.TextView
import databinding.PaymentProductCardBinding
import databinding.PromotionalProductCardBinding
import extensions.setVisible

/**
 * Puts a product card's texts into its views; the card draws its own state. A text view whose text
 * is null or blank is hidden.
 */
class ProductCardPresenter {
    private var title: TextView? = null
    private var subTitle: TextView? = null
    private var price: TextView? = null
    private var renewable: TextView? = null
    private var description: TextView? = null
    private var promo: TextView? = null

    /**
     * Both card layouts expose the same six views, so both go through one private bind.
     */
    fun bindPaymentCard(binding: PaymentProductCardBinding) = with(binding) {
        bind(primaryText, subTitle, secondaryText, renewableLabel, description, promoLabel)
    }

    fun bindPromotionalCard(binding: PromotionalProductCardBinding) = with(binding) {
        bind(primaryText, subTitle, secondaryText, renewableLabel, description, promoLabel)
    }

    private fun bind(title: TextView, subTitle: TextView, price: TextView, renewable: TextView, description: TextView, promo: TextView) {
        this.title = title
        this.subTitle = subTitle
        this.price = price
        this.renewable = renewable
        this.description = description
        this.promo = promo
    }

    /** The renewal note shows only beside a price that renews. */
    fun setPriceWithPeriod(priceWithPeriod: String?, renewable: Boolean) {
        price.show(priceWithPeriod)
        // The note hides when the price does not renew or when its text is null or blank. For
        // example, renewable with a null price hides both views.
        this.renewable?.setVisible(renewable && !priceWithPeriod.isNullOrBlank())
    }

    /** For example "99 EUR / month", or "99 UAH" without a period. */
    fun setPrice(price: String, currency: String, period: String?) {
        // The built text is blank only when price and currency are both empty, so otherwise the
        // price view stays visible.
        this.price.show("$price $currency" + (period?.let { " / $it" } ?: ""))
    }

    fun setDescription(description: String?) = this.description.show(description)

    /** Only the label's text: the card decides when the promo label shows. */
    fun setPromo(promo: String?) {
        // A null promo leaves the previous text in place rather than clearing it.
        if (promo != null) this.promo?.text = promo
    }

    fun setSubTitle(subTitle: String?) = this.subTitle.show(subTitle)

    fun setTitle(title: String?) = this.title.show(title)

    private fun TextView?.show(text: String?) {
        // Returns quietly while the card is still unbound.
        this ?: return
        this.text = text
        setVisible(!text.isNullOrBlank())
    }
}
