package streams

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface StreamResolver
