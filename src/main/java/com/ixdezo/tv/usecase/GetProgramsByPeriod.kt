package com.ixdezo.tv.usecase

/**
 * Fetches a channel's programs for a period.
 */
interface GetProgramsByPeriod {
    /** Whether the programs come from the cache first or from the network only. */
    enum class CacheStrategy { CACHE_FIRST, NETWORK_ONLY }
}
