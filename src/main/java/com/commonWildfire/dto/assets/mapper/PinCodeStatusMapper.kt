/*
 * Reduces the PIN status to its enabled flag; a status built without the flag reads false.
 */
package com.commonWildfire.dto.assets.mapper

import com.commonWildfire.dto.play.PinCodeStatus
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * Whether the account has a PIN code set.
 */
class PinCodeStatusMapper @Inject constructor() : Mapper<PinCodeStatus, Boolean> {
    override fun mapSingle(input: PinCodeStatus) = input.enabled
}
