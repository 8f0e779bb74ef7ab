/*
 * Suspending extension that emits the given invalidation reason on the listener's
 * invalidateReasonFlow.
 */
package com.ixdezo.android.data.cache.invalidation

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason

internal suspend fun ClearCacheWithReasonListenerImpl.emitInvalidateReason(invalidateReason: InvalidateReason) {
    invalidateReasonFlow.emit(invalidateReason)
}
