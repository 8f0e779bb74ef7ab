/*
 * Maps lowercase status strings onto payment states.
 */
package com.ixdezo.android.payment.domain.model

enum class Status() {
	CREATED,
	COMPLETED,
	FAILED,
	REJECTED,
	PENDING,
	UNKNOWN;

	companion object StatusParser {
		/**
		 * Matching is case-sensitive, so uppercase or unrecognised text yields UNKNOWN instead of
		 * failing.
		 */
		fun parse(value: String): Status {
			return when(value) {
				"completed" -> COMPLETED
				"failed" -> FAILED
				"pending" -> PENDING
				"rejected" -> REJECTED
				"created" -> CREATED
				else -> UNKNOWN
			}
		}
	}
}
