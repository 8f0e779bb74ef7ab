package shorts

import com.ixdezo.android.domain.model.asset.Asset

/**
 * A vertical content group of short videos.
 */
data class ShortsContentGroup(val id: String, val name: String, val shorts: List<Asset>)
