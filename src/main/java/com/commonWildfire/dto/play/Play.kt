package com.commonWildfire.dto.play

/**
 * Whether the account has a PIN code set.
 */
data class PinCodeStatus(val enabled: Boolean = false)

/**
 * DTOs of the calls that Wildfire client 2 and 3 bring in; here with just the fields the service
 * reads.
 */
data class AssetTrailer(val url: String? = null)

class Catchup

class MediaInfo
