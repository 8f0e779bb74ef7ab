package state

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface PlayerStateStore
