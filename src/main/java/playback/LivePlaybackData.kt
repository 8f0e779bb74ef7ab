package playback

/** The channel a live playback starts. */
data class LivePlaybackData(val channelId: String)
