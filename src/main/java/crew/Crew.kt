package crew

/**
 * A crew member as the asset screens show it.
 */
data class Crew(val id: String, val name: String, val role: String?, val imageUrl: String?, val biography: String?)
