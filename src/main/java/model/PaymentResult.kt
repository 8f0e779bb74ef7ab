/*
 * Results of a payment attempt: either a Google Pay payment with the server's custom fields, or a
 * card payment that may need a 3DS step.
 */
package model

import com.ixdezo.android.payment.domain.model.Status

sealed class PaymentResult {

    data class PaymentResultGPay(
        val uuid: String,
        val amount: Float,
        val currency: String,
        val status: Status,
        val reason: String?,
        val customFields: HashMap<String, String>
    ) : PaymentResult()

    // mpi is the 3DS action, set only when the server asks for 3DS
    data class PaymentResultCard(
        val uuid: String,
        val status: Status,
        val reason: String?,
        val mpi: String?
    ) : PaymentResult()
}
