package tracking

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface TimeTracker
