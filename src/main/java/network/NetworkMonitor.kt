package network

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface NetworkMonitor
