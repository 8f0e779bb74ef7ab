/*
 * Turns live channels and content group assets into grid preview items. Channels become channel
 * previews keyed by the group id's value. Assets become text previews in list order, one for each
 * asset, each carrying the group id string.
 */
package mapper

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.ui.main.grid.adapters.preview.VodPreview
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import com.wildfire.domain.navigation.GroupId
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import javax.inject.Inject

/** Maps domain content to the grid's previews. */
class VodMapper @Inject constructor() {
    /**
     * Uses the channel's first non-empty image; a channel without an image pool gets a null image.
     */
    fun mapLiveChannel(channel: LiveChannel, groupId: GroupId): WidgetPreview =
        ChannelBasePreview.ChannelPreview(channel.uuid, channel.name, channel.imagePool?.anyImage(), groupId.value)

    /**
     * The previews of a content group's assets. [type] and [isHorizontal] (the poster shape) are
     * for poster cells; the panel's text cells draw neither.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mapAssets(assets: List<Asset>, groupId: String, type: ContentGroup.Type, isHorizontal: Boolean): List<WidgetPreview> =
        assets.map { VodPreview(it.uuid, it.name, groupId) }
}
