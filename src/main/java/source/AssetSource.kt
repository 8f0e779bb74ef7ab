package source

/**
 * Where an asset comes from.
 */
data class AssetSource(val id: String, val name: String)
