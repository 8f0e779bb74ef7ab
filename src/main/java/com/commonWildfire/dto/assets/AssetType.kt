/*
 * Asset kinds whose string form is their plural path segment, so TvGroup prints "tvgroups" rather
 * than its constant name.
 */
package com.commonWildfire.dto.assets

/** An asset's kind as the gallery's paths name it (`related/{assetType}/{assetId}`). */
enum class AssetType(private val path: String) {
    Vod("vods"),
    TvGroup("tvgroups"),
    TvEpisode("tvepisodes");

    override fun toString() = path
}
