package com.commonWildfire.dto.play.mapper

import com.commonWildfire.dto.play.Catchup
import com.commonWildfire.dto.play.MediaInfo
import com.ixdezo.android.domain.model.play.PlayableInfo
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class PlayableInfoResponseMapper @Inject constructor() {
    fun map(input: Catchup): PlayableInfo = TODO()

    fun mapVodPlayable(input: MediaInfo): PlayableInfo = TODO()

    fun mapLiveChannelPlayable(input: MediaInfo): PlayableInfo = TODO()
}
