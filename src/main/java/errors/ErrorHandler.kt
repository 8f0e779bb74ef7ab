package errors

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface ErrorHandler
