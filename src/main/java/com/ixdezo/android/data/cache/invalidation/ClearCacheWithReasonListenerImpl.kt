/*
 * Holds the flow of cache invalidation reasons.
 */
package com.ixdezo.android.data.cache.invalidation

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Passes each cache invalidation reason on to the collectors of invalidateReasonFlow.
 */
class ClearCacheWithReasonListenerImpl {
    /**
     * No replay or buffer: emit suspends until collectors take the value, and a reason emitted
     * with no collector is lost.
     */
    internal val invalidateReasonFlow = MutableSharedFlow<InvalidateReason>()
}
