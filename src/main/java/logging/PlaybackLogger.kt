package logging

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface PlaybackLogger
