/*
 * A payment order with its amount, currency, 3DS flag and optional redirect URL.
 */
package model

data class PaymentRequest(
    val order: String,
    val amount: Float,
    val currency: String,
    val is3ds: Boolean,
    val redirectUrl: String? = null
)
