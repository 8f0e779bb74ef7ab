package callbacks

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface PlaybackCallback
