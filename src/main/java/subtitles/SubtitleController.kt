package subtitles

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface SubtitleController
