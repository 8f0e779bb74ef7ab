/*
 * Turns a channel preview into ChannelInfo, looking up the programme on now through the use case,
 * and writes that info into a TextView.
 */
package com.ixdezo.tv.ui.main.grid.util

import android.widget.TextView
import channel.ChannelInfo
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.tv.usecase.ChannelCurrentInfoUseCase
import javax.inject.Inject

/** Builds the info shown for a selected grid item. */
class GridItemInfoCreator @Inject constructor(private val channelCurrentInfoUseCase: ChannelCurrentInfoUseCase) {
    /**
     * When the use case returns no current programme, the programme passed to ChannelInfo is null.
     */
    fun createChannelInfo(preview: ChannelBasePreview.ChannelPreview): ChannelInfo =
        ChannelInfo(preview.id, preview.title, preview.logoUrl, channelCurrentInfoUseCase.currentProgram(preview.id)?.title)
}

/** Shows a grid item's info: the channel's name and, below it, the programme on now. */
class GridItemInfoLayoutManager @Inject constructor() {
    fun bind(view: TextView, info: ChannelInfo) {
        // Null or empty parts are dropped, so a channel with no programme on now shows only its
        // title, without a trailing newline.
        view.text = listOfNotNull(info.title, info.program).filter { it.isNotEmpty() }.joinToString("\n")
    }
}
