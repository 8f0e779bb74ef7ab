package crew

/**
 * A crew member as the asset screens show it.
 */
class Crew
