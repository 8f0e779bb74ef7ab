package com.ixdezo.android.domain.cache.invalidation

/**
 * Why cached data has to be dropped.
 */
interface InvalidateReason
