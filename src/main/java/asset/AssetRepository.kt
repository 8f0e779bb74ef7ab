package asset

/** Assets of the player screens; held by the playback view model. */
interface AssetRepository
