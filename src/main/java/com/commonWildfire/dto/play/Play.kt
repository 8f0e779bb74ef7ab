/*
 * Playback answers in which every url may be missing; PlayableInfoResponseMapper drops files whose
 * url is null or blank.
 */
package com.commonWildfire.dto.play

/**
 * Whether the account has a PIN code set.
 */
data class PinCodeStatus(val enabled: Boolean = false)

/**
 * A trailer's address, null when absent.
 */
data class AssetTrailer(val url: String? = null)

/**
 * One stream or file of an asset.
 */
data class MediaFile(val url: String? = null)

/**
 * What the backend gives to play or download an asset: its streams or files.
 */
data class MediaInfo(val mediaFiles: List<MediaFile> = emptyList())

/**
 * The stream of a past live program.
 */
data class Catchup(val url: String? = null)
