package playstate

/** The states of an asset's play button. */
enum class PlayButtonState { Auth, Watch, WatchEvent, StartOver, Continue, Buy, Subscribe, Rent, None }
