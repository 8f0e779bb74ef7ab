/*
 * Models the ways a payment system lets a user pay, each carrying its system name and a method
 * string, and parses a method string into one of them.
 */
package model

import com.ixdezo.android.payment.domain.model.CreditCard

sealed class PaymentMethod(val paymentSystem: String, val method: String) {

    class Card(paymentSystem: String) : PaymentMethod(paymentSystem, CARD)

    /**
     * create always leaves the token null.
     */
    class GooglePay(paymentSystem: String, val token: String? = null) : PaymentMethod(paymentSystem, GOOGLE_PAY)

    // A saved account; the server knows it by its uuid
    class PaymentAccount(val account: CreditCard) : PaymentMethod(account.paymentSystem, PAYMENT_ACCOUNT)

    /**
     * Keeps an unknown method string as it came, instead of failing the parse.
     */
    class UnsupportedMethod(paymentSystem: String, method: String) : PaymentMethod(paymentSystem, method)

    companion object parser {
        const val CARD = "card"
        const val GOOGLE_PAY = "googlePay"
        const val PAYMENT_ACCOUNT = "paymentAccount"

        /**
         * A saved account needs its card, so a method name alone gives only Card or GooglePay.
         */
        fun create(method: String, paymentSystem: String): PaymentMethod = when (method) {
            // Matching is exact and case-sensitive; any other string, "paymentAccount" included,
            // becomes UnsupportedMethod with that string kept.
            CARD -> Card(paymentSystem)
            GOOGLE_PAY -> GooglePay(paymentSystem)
            else -> UnsupportedMethod(paymentSystem, method)
        }
    }
}
