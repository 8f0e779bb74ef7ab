/*
 * Shows channel rows beside the live player and hands a clicked channel to the player listener. A
 * grid state change scrolls the watched-channels row back to its first item after a short delay.
 * Retry and refresh both reload the content. Panel resume and pause wrap the subtitle switch, so
 * the pause side has to run for subtitles to come back. The private extensions at the end only
 * rename view-model calls for the fragment.
 */
package com.ixdezo.tv.ui.player_additional_content

import actions.ItemClickAction

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import channel.ChannelSelection

import com.ixdezo.tv.R
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.tv.ui.main.grid.model.GridState

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import tv.oneplusone.core.ui.tv.recycler.new_recycler.recyclers.FastScrollHorizontalRecyclerView

class LivePlayerContentFragment : Hilt_LivePlayerContentFragment<LivePlayerContentViewModel>() {
    companion object {
        fun create() = LivePlayerContentFragment()
    }

    override val viewModel: LivePlayerContentViewModel by viewModels()

    private fun scrollWatchedListToStartPosition() {
        lifecycleScope.launch {
            // The scroll runs 500 ms later inside lifecycleScope, so it is cancelled if the
            // lifecycle ends first; if watched_channels is absent, findViewById gives null and
            // nothing scrolls.
            delay(500)
            binding.contentContainer
                .findViewById<FastScrollHorizontalRecyclerView>(R.id.watched_channels)
                ?.scrollToPosition(0)
        }

    }

    override fun onGridStateChanged(gridState: GridState) {
        scrollWatchedListToStartPosition()
    }

    override fun refreshContent() {
        viewModel.reloadContent()
    }

    override fun onRetryClick() {
        viewModel.reloadContent()
    }

    fun scrollToTop() {
        contentGrid.setSelectedPosition(0, 0)
    }

    override fun onPanelResume() {
        super.onPanelResume()
        // Updates started here are stopped in onPanelPause.
        viewModel.startUpdates()
    }

    override fun onPanelPause() {
        super.onPanelPause()
        viewModel.stopUpdates()
    }

    override fun onPreviewClick(preview: WidgetPreview, itemClickAction: ItemClickAction) {
        // Only channel previews react; any other preview type is ignored.
        when (preview) {
            is ChannelBasePreview.ChannelPreview -> {
                // The play origin is logged before the selection is passed on, and selectChannel
                // is skipped when no player listener is attached.
                viewModel.onChannelClicked()

                playerListener?.selectChannel(
                    ChannelSelection(
                        preview.id,
                        preview.title,
                        false,
                        preview.logoUrl
                    )
                )

            }

        }
    }
}

// The fragment's names for what the view model does: reload the row, log where playback starts
// from, and keep the drawn subtitles off while the panel is up.
private fun LivePlayerContentViewModel.reloadContent() = loadContent()

private fun LivePlayerContentViewModel.onChannelClicked() = logPlayOrigin()

private fun LivePlayerContentViewModel.startUpdates() = disableVirtualSubtitles()

private fun LivePlayerContentViewModel.stopUpdates() = restoreVirtualSubtitles()
