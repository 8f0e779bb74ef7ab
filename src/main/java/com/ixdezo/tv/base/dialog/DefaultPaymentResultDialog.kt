/*
 * Supplies defaults for PaymentResultDialog: a fixed image, a "done" primary label and support
 * shown. Because getSupportText is null, both support label and phone appear.
 */
package com.ixdezo.tv.base.dialog

import com.readysetinterview.my.R

abstract class DefaultPaymentResultDialog : PaymentResultDialog() {
    override fun getImageResId(): Int = R.drawable.payment_result_image

    override fun getPrimaryButtonText(): CharSequence = getString(R.string.done_label)

    override fun shouldShowSupport(): Boolean = true

    override fun getSupportText(): CharSequence? = null
}
