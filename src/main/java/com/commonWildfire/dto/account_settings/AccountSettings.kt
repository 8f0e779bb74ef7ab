/*
 * The defaults turn both password prompts off and allow no additional accounts.
 */
package com.commonWildfire.dto.account_settings

data class AccountSettings(
    val requestPasswordOnPurchase: Boolean = false,
    val requestPasswordOnSwitchToAdmin: Boolean = false,
    val maxAdditionalAccounts: Int = 0
)
