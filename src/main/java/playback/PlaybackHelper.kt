package playback

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface PlaybackHelper
