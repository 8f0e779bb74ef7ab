package shorts

/**
 * A vertical content group of short videos.
 */
class ShortsContentGroup
