package adapters

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface AdapterHolder
