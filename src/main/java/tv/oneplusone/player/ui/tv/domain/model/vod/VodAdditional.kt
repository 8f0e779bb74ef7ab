package tv.oneplusone.player.ui.tv.domain.model.vod

/** An episode's season and its number in that season. */
data class VodAdditional(val seasonNumber: Int, val episodeNumber: Int)
