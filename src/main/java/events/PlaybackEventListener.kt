package events

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface PlaybackEventListener
