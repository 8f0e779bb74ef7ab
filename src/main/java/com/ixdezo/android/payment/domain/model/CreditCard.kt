/*
 * Holds display data for a saved payment card, whose card type is parsed from text.
 */
package com.ixdezo.android.payment.domain.model

data class CreditCard(
	val uuid: String,
	val paymentSystem: String,
	val cardType: CardType,
	val maskNumberCard: String,
	val cardExpiration: String
) {
	enum class CardType {
		VISA,
		MASTERCARD;

		companion object CardTypeParser {
			/**
			 * Matching is exact and case-sensitive, so any other text, including lowercase, yields
			 * VISA.
			 */
			fun parse(input: String): CardType = when (input) {
				"VISA" -> VISA
				"MASTERCARD" -> MASTERCARD
				else -> VISA
			}
		}
	}
}
