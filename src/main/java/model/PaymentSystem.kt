/*
 * A payment system's name and the payment methods it offers.
 */
package model

data class PaymentSystem(
    val name: String,
    val paymentMethods: List<PaymentMethod>
)
