/*
 * With no value given, anonymous playback counts as unavailable.
 */
package com.commonWildfire.dto.feature_toggle

data class FreePlayToggleEntity(val anonymousPlayAvailable: Boolean = false)
