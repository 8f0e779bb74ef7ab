/*
 * Builds PlayableInfo from catchup and media answers, all through one url filter.
 */
package com.commonWildfire.dto.play.mapper

import com.commonWildfire.dto.play.Catchup
import com.commonWildfire.dto.play.MediaFile
import com.commonWildfire.dto.play.MediaInfo
import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo
import javax.inject.Inject

/**
 * Media files without a url are left out.
 */
class PlayableInfoResponseMapper @Inject constructor() {
    /**
     * A catchup becomes a one-file list, so a missing url gives a PlayableInfo with no files.
     */
    fun map(input: Catchup): PlayableInfo = files(listOf(MediaFile(input.url)))

    fun mapVodPlayable(input: MediaInfo): PlayableInfo = files(input.mediaFiles)

    fun mapLiveChannelPlayable(input: MediaInfo): PlayableInfo = files(input.mediaFiles)

    /**
     * A url made only of spaces also counts as missing and is dropped; order is kept for the rest.
     */
    private fun files(files: List<MediaFile>) =
        PlayableInfo(files.mapNotNull { file -> file.url?.takeIf { it.isNotBlank() }?.let(::PlayableFile) })
}
