package player

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface PlayerController
