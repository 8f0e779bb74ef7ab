package com.ixdezo.android.domain.model.play

/**
 * What the player needs to play an item: its files.
 */
data class PlayableInfo(val files: List<PlayableFile>)
