/*
 * A fixed configuration: related VODs are always available and requested 20 at a time.
 */
package com.ixdezo.tv.usecase

import javax.inject.Inject

/** Whether the player shows VODs related to the one playing, and how many it asks for at once. */
class GetVodRelatedConfigUseCase @Inject constructor() {
    fun isAvailable(): Boolean = true

    fun getRelatedPagingConfig(): Int = RELATED_PAGE_SIZE

    private companion object {
        const val RELATED_PAGE_SIZE = 20
    }
}
