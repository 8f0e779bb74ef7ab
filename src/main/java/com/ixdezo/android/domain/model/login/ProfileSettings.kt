/*
 * The two password-prompt flags stay mutable, while the extra-account limit is fixed at
 * construction.
 */
package com.ixdezo.android.domain.model.login

data class ProfileSettings(
    var requestPasswordOnPurchase: Boolean,
    var requestPasswordOnSwitchToAdmin: Boolean,
    val maxAdditionalAccounts: Int
)
