package com.commonWildfire.dto.profile

import com.commonWildfire.dto.ImageEntity
import com.commonWildfire.dto.account_settings.AccountSettings

/**
 * A profile of the account; subscriberType is "ADULT" or "KIDS".
 */
data class Profile(
    val id: String = "",
    val nickname: String? = null,
    val avatar: ImageEntity? = null,
    val subscriberType: String? = null,
    val accountSettings: AccountSettings? = null
)
