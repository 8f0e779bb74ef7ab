package quality

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface QualityController
