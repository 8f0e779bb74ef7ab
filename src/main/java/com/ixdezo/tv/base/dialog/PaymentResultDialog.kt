/*
 * Template dialog for payment results. Subclasses supply text, image, labels and click handlers
 * through abstract hooks, and this class binds them into a PaymentResultBinding. onCreateView
 * inflates the binding, onViewCreated binds content and then listeners, and onResume picks which
 * button gets focus. All three share the layout field, so onCreateView must run first.
 */
package com.ixdezo.tv.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import databinding.PaymentResultBinding
import extensions.setVisible

abstract class PaymentResultDialog : HiltAnalyticsDialogFragment() {

    private lateinit var layout: PaymentResultBinding

    /**
     * The view from super is discarded. layout must be assigned here because onViewCreated, onResume and
     * the bind methods all read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = PaymentResultBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onResume() {
        super.onResume()
        // Focus goes to the "more" button only when bindContent left it visible, that is, when its
        // text is not blank. Otherwise focus goes to the primary button.
        val buttonToFocus = if (layout.paymentResultButtonMore.visibility == View.VISIBLE) {
            layout.paymentResultButtonMore
        } else {
            layout.primaryButton
        }
        buttonToFocus.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindContent()
        bindClickListeners()
    }

    protected abstract fun getDescription(): CharSequence
    protected abstract fun getImageResId(): Int
    /**
     * Null selects the local drawable. Any other value is loaded with Glide, and the drawable is
     * used as its placeholder.
     */
    protected abstract fun getImageUrl(): String?

    protected abstract fun getMoreButtonText(): CharSequence

    protected abstract fun onMoreButtonClick()

    protected abstract fun onPrimaryButtonClick()
    protected abstract fun getPrimaryButtonText(): CharSequence

    protected abstract fun shouldShowSupport(): Boolean

    protected abstract fun getSupportText(): CharSequence?

    protected abstract fun getTitleText(): CharSequence

    /**
     * Null leaves both buttons with their layout backgrounds.
     */
    protected open fun getBackgroundResId(): Int? = null

    /**
     * The empty default hides the text above the buttons.
     */
    protected open fun getAboveButtonText(): String = ""

    private fun bindContent() {
        // getImageUrl is read again for the load, so a subclass should return the same value on
        // both calls.
        if (getImageUrl() == null) {
            layout.image.setImageResource(getImageResId())
        } else {
            // The drawable shows while the URL loads, and the loaded bitmap is cropped to a
            // circle.
            val options = RequestOptions()
                .placeholder(getImageResId())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
            Glide.with(requireContext())
                .load(getImageUrl())
                .apply(options)
                .into(layout.image)
        }

        layout.title.text = getTitleText()
        layout.description.text = getDescription()
        layout.primaryButton.text = getPrimaryButtonText()
        layout.paymentResultButtonMore.text = getMoreButtonText()
        // A blank label hides the button, which also steers focus in onResume to the primary
        // button.
        layout.paymentResultButtonMore.setVisible(getMoreButtonText().isNotBlank())

        val supportText = getSupportText()
        // With null or blank support text, label and phone both follow shouldShowSupport, so true
        // shows both. Custom text replaces the label, shows it and always hides the phone,
        // whatever shouldShowSupport returns.
        if (supportText.isNullOrBlank()) {
            layout.paymentSupportLabel.setVisible(shouldShowSupport())
            layout.paymentSupportPhone.setVisible(shouldShowSupport())
        } else {
            layout.paymentSupportLabel.text = supportText
            layout.paymentSupportLabel.setVisible(true)
            layout.paymentSupportPhone.setVisible(false)
        }

        // The same resource is applied to both buttons.
        getBackgroundResId()?.let { backgroundRes ->
            layout.primaryButton.setBackgroundResource(backgroundRes)
            layout.paymentResultButtonMore.setBackgroundResource(backgroundRes)
        }

        val aboveButtonText = getAboveButtonText()
        layout.paymentAboveButtonText.text = aboveButtonText
        layout.paymentAboveButtonText.setVisible(aboveButtonText.isNotBlank())
    }

    private fun bindClickListeners() {
        layout.run {
            // Listeners only forward to the subclass hooks and do not dismiss the dialog
            // themselves.
            primaryButton.setOnClickListener { onPrimaryButtonClick() }
            paymentResultButtonMore.setOnClickListener { onMoreButtonClick() }
        }
    }
}
