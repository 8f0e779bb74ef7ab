package marker

/**
 * Marks what a player screen can act on: player events and play action events.
 */
interface PlayActionMarker
