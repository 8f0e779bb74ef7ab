/*
 * A URL held as one of the files PlayableInfo lists for playback.
 */
package com.ixdezo.android.domain.model.play

data class PlayableFile(val url: String)
