/*
 * A focusable card view for a promotional product whose background toggles between default and
 * purchased drawables. Text goes through ProductCardPresenter, which is bound to the inflated
 * views in init. The promo label's visibility is set directly on the binding, bypassing the
 * presenter.
 */
package com.ixdezo.tv.common.widget.productcard

import databinding.PromotionalProductCardBinding

import extensions.setVisible

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.readysetinterview.my.R

import cardcontent.ProductCardPresenter

class PromotionalProductCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Starts false, so init applies the default background.
     */
    private var purchased = false
    private val binding = PromotionalProductCardBinding.inflate(LayoutInflater.from(context), this)
    private var purchasedBackgroundRes = R.drawable.promotional_card_purchased_background
    private var defaultBackgroundRes = R.drawable.promotional_card_background
    /**
     * init uses both binding and presenter, so it must stay below these declarations; Kotlin runs
     * initializers in source order.
     */
    private val presenter = ProductCardPresenter()

    init {
        presenter.bindPromotionalCard(binding)

        isFocusable = true
        isFocusableInTouchMode = true
        updateBackground()
    }

    /**
     * Any state other than purchased gets the default drawable.
     */
    private fun updateBackground() {
        if (purchased) {
            setBackgroundResource(purchasedBackgroundRes)
            return
        }
        setBackgroundResource(defaultBackgroundRes)
    }

    fun setPriceWithPeriod(price: String?, renewable: Boolean) {
        presenter.setPriceWithPeriod(price, renewable)
    }

    fun setPrice(price: String, currency: String, period: String?) {
        presenter.setPrice(price, currency, period)
    }

    fun setDescription(description: String?) {
        presenter.setDescription(description)
    }

    fun setPromo(promo: String?) {
        presenter.setPromo(promo)
    }

    fun setPromoLabelVisible(visible: Boolean) {
        binding.promoLabel.setVisible(visible)
    }

    /**
     * Reapplies the background on every call, even when the value is unchanged.
     */
    fun setPurchased(purchased: Boolean) {
        this.purchased = purchased
        updateBackground()
    }

    fun setSubTitle(subTitle: String?) {
        presenter.setSubTitle(subTitle)
    }

    fun setTitle(title: String?) {
        presenter.setTitle(title)
    }
}
