/*
 * Copies account settings into the domain ProfileSettings, field for field.
 */
package com.commonWildfire.dto.account_settings.mapper

import com.commonWildfire.dto.account_settings.AccountSettings
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

class ProfileSettingsMapper @Inject constructor() : Mapper<AccountSettings, ProfileSettings> {
    /**
     * The arguments are positional, so their order must match ProfileSettings: purchase prompt,
     * admin prompt, then the account limit.
     */
    override fun mapSingle(input: AccountSettings) = ProfileSettings(
        input.requestPasswordOnPurchase,
        input.requestPasswordOnSwitchToAdmin,
        input.maxAdditionalAccounts
    )
}
