/*
 * Distinguishes live playback from catch-up of an earlier program.
 */
package com.ixdezo.android.domain.model.live.epg

enum class PlayType { LIVE, CATCHUP }
