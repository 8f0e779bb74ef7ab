/*
 * A focusable card view that shows a payment product in one of several states. Text content goes
 * through ProductCardPresenter, which is bound to the inflated views once at construction. The
 * visual state is chosen by setType. updateState then applies the background and shows at most one
 * status label, or none. It also picks the text color that matches the current Type.
 */
package com.ixdezo.tv.common.widget.productcard

import res.Styleable

import databinding.PaymentProductCardBinding

import extensions.setVisible

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cardcontent.ProductCardPresenter

import com.readysetinterview.my.R

class PaymentProductCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val presenter = ProductCardPresenter()
    /**
     * Inflates the card layout with this view as the parent, so the card's children live inside
     * this ConstraintLayout.
     */
    private val binding = PaymentProductCardBinding.inflate(LayoutInflater.from(context), this)
    private val defaultTextColor = ContextCompat.getColor(context, R.color.payment_card_default_text)
    private val awaitingTextColor = ContextCompat.getColor(context, R.color.payment_card_awaiting_text)
    /**
     * Default background; readStyleAttributes may replace it from XML before updateState first
     * applies it.
     */
    private var backgroundRes = R.drawable.product_card_background

    /**
     * Drives updateState; setType skips the redraw when the new value equals this one.
     */
    private var currentType: Type = Type.DEFAULT

    init {
        presenter.bindPaymentCard(binding)
        currentType = Type.DEFAULT

        isFocusable = true
        isFocusableInTouchMode = true

        // Attributes must be read before updateState, or the first background applied would ignore
        // the XML value.
        readStyleAttributes(attributeSet)
        updateState()
    }

    private fun readStyleAttributes(attr: AttributeSet?) {
        // Built from code with no attribute set, the default background is kept.
        attr ?: return

        context.obtainStyledAttributes(attr, Styleable.PaymentProductCard).apply {
            // Reads the first attribute of the styleable. It falls back to the current default
            // when the attribute is missing from the XML.
            backgroundRes = getResourceId(
                0,
                backgroundRes
            )
            // A TypedArray must be recycled after use; the apply block does it once the value is
            // read.
            recycle()
        }
    }

    private fun showDefaultState() {
        binding.promoLabel.setVisible(false)
        binding.activeLabel.setVisible(false)
        binding.awaitingLabel.setVisible(false)
        binding.primaryText.setTextColor(defaultTextColor)
        binding.secondaryText.setTextColor(defaultTextColor)
    }

    private fun showAwaitingState() {
        binding.awaitingLabel.setVisible(true)
        binding.activeLabel.setVisible(false)
        binding.promoLabel.setVisible(false)
        binding.primaryText.setTextColor(awaitingTextColor)
        binding.secondaryText.setTextColor(awaitingTextColor)
    }

    private fun showPromoState() {
        binding.promoLabel.setVisible(true)
        binding.awaitingLabel.setVisible(false)
        binding.activeLabel.setVisible(false)
        binding.primaryText.setTextColor(defaultTextColor)
        binding.secondaryText.setTextColor(defaultTextColor)
    }

    /**
     * Each branch sets all three labels and both text colors, so no state is left over from the
     * previous Type. For example, GRACE draws exactly like ACTIVE, with the plain "active" label
     * text.
     */
    private fun updateState() {
        setBackgroundResource(backgroundRes)
        when (currentType) {
            Type.ACTIVE -> {
                setupActiveView(false)
            }
            Type.TEMPORARY_ACTIVE -> {
                setupActiveView(true)
            }
            Type.PAYMENT_AWAIT -> {
                showAwaitingState()
            }
            Type.PROMO -> {
                showPromoState()
            }
            Type.DEFAULT -> {
                showDefaultState()
            }
            Type.GRACE -> {
                setupActiveView(false)
            }
        }
    }

    /**
     * temporary only switches the active label's string; colors and hidden labels match the plain
     * active case.
     */
    private fun setupActiveView(temporary: Boolean) {
        binding.activeLabel.setVisible(true)
        binding.activeLabel.text = if (!temporary) {
            context.getString(R.string.product_card_active)
        } else {
            context.getString(R.string.product_card_temporary_active)
        }
        binding.promoLabel.setVisible(false)
        binding.awaitingLabel.setVisible(false)
        binding.primaryText.setTextColor(defaultTextColor)
        binding.secondaryText.setTextColor(defaultTextColor)
    }

    /**
     * Text setters only forward to the presenter and do not touch the state chosen by setType.
     */
    fun setPriceWithPeriod(priceWithPeriod: String?, renewable: Boolean) {
        presenter.setPriceWithPeriod(priceWithPeriod, renewable)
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

    fun setSubTitle(subTitle: String?) {
        presenter.setSubTitle(subTitle)
    }

    fun setTitle(title: String?) {
        presenter.setTitle(title)
    }

    /**
     * The card already starts as DEFAULT, so setType(DEFAULT) on a new card changes nothing. Any
     * other value redraws at once.
     */
    fun setType(type: Type) {
        if (this.currentType == type) return
        this.currentType = type
        updateState()
    }

    enum class Type {
        DEFAULT,
        ACTIVE,
        TEMPORARY_ACTIVE,
        PAYMENT_AWAIT,
        PROMO,
        GRACE;
    }
}
