package info

/**
 * Extra information about an asset.
 */
data class AssetInfo(val description: String? = null)
