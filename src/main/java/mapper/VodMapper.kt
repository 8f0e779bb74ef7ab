package mapper

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import com.wildfire.domain.navigation.GroupId
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import javax.inject.Inject

/** Maps domain content to the grid's previews. */
class VodMapper @Inject constructor() {
    fun mapLiveChannel(channel: LiveChannel, groupId: GroupId): WidgetPreview =
        ChannelBasePreview.ChannelPreview(channel.uuid, channel.name, channel.imagePool?.anyImage(), groupId.value)
}
