package playable

/** What to play for an asset; held by the playback view model. */
interface PlayableInfoRepository
