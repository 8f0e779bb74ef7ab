/*
 * Builds the grid's row views. ItemWidget subclasses create and bind a focusable text cell for one
 * kind of preview. ItemsAdapter fills a RecyclerView using one such widget and then passes each
 * bound cell to a WidgetDelegate. GridRowWidgetFactory stacks an optional title over a horizontal
 * list backed by that adapter. ItemsAdapter.submit diffs against the list it showed last, so only
 * changed cells are rebound.
 */
package widgets

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.tv.R
import com.ixdezo.tv.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.tv.ui.main.grid.adapters.preview.VodPreview
import com.ixdezo.tv.ui.main.grid.model.uiModels.EpisodeGridPreview
import com.ixdezo.tv.ui.main.grid.model.uiModels.SeasonGridPreview
import delegate.WidgetDelegate
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import tv.oneplusone.core.ui.tv.recycler.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import javax.inject.Inject

/** The cell of one kind of row item: a focusable text on a background that shows focus and selection. */
abstract class ItemWidget {
    /**
     * Every cell starts as the same kind of TextView, so a subclass's bind only sets text and
     * selection.
     */
    fun create(parent: ViewGroup): TextView = TextView(parent.context).apply {
        isFocusable = true
        isClickable = true
        setBackgroundResource(R.drawable.item_background)
        // setPadding takes raw pixels, so this is 16 px on every side, not 16 dp.
        setPadding(PADDING, PADDING, PADDING, PADDING)
    }

    abstract fun bind(view: TextView, preview: WidgetPreview)

    private companion object {
        const val PADDING = 16
    }
}

/** The cell of one item of a content group row: a channel's or a VOD's name, or blank. */
class ContentGroupItemWidget @Inject constructor() : ItemWidget() {
    /**
     * A preview that is neither a channel nor a VOD shows empty text instead of failing.
     */
    override fun bind(view: TextView, preview: WidgetPreview) {
        view.text = when (preview) {
            is ChannelBasePreview.ChannelPreview -> preview.title
            is VodPreview -> preview.title
            else -> ""
        }
    }
}

/** The cell of a season: its number; the selected season is marked selected. */
class SeasonsItemWidget @Inject constructor() : ItemWidget() {
    override fun bind(view: TextView, preview: WidgetPreview) {
        // The cast throws if a non-season preview reaches this widget, so its adapter must hold
        // only seasons.
        val season = preview as SeasonGridPreview
        // The vod_season string is formatted with the season number as its one argument.
        view.text = view.context.getString(R.string.vod_season, season.seasonNumber)
        view.isSelected = season.isSelected
    }
}

/** The cell of an episode: its name, or an ellipsis while it loads; the playing one is marked selected. */
class EpisodeItemWidget @Inject constructor() : ItemWidget() {
    override fun bind(view: TextView, preview: WidgetPreview) {
        val episode = preview as EpisodeGridPreview
        // A preview with no episode shows an ellipsis. The cast above has the same rule as
        // seasons: episodes only.
        view.text = episode.episode?.name ?: "…"
        view.isSelected = episode.isSelected
    }
}

/** Builds the view of a row: its title, if any, over the horizontal list of its items. */
class GridRowWidgetFactory @Inject constructor() {
    /**
     * Channel rows get the fixed list id watched_channels and an adapter already filled with the
     * row's items.
     */
    fun create(parent: ViewGroup, row: ContentGroupChannelRowPreview, itemWidget: ContentGroupItemWidget, delegate: WidgetDelegate): LinearLayout =
        create(parent, row.title, ItemsAdapter(itemWidget, delegate).apply { submit(row.items) }, R.id.watched_channels)

    /**
     * Other rows use row_items as the list's id unless a caller passes another id.
     */
    fun create(parent: ViewGroup, title: String?, items: ItemsAdapter, listId: Int = R.id.row_items): LinearLayout =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // With a null title only the list is added, so the list becomes the first child.
            title?.let { addView(TextView(context).apply { text = it }) }
            addView(FastScrollHorizontalRecyclerView(context).apply {
                id = listId
                adapter = items
            })
        }
}

/** The items of one row, each bound by [itemWidget] and handed to [delegate]. */
class ItemsAdapter(
    private val itemWidget: ItemWidget,
    private val delegate: WidgetDelegate,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only submit replaces it, so each diff compares against what the adapter last showed.
     */
    var items: List<WidgetPreview> = emptyList()
        private set

    /** Updates only the items that changed, so the focused item keeps its view and its focus. */
    fun submit(items: List<WidgetPreview>) {
        // The old list is captured before the swap because the callback reads both lists. The diff
        // runs synchronously on the calling thread.
        val old = this.items
        this.items = items
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            // Items are matched by key, so a season whose selection changes is reported as
            // changed, not removed and reinserted. Previews without an episode all share the key
            // null.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = key(old[oldPosition]) == key(items[newPosition])
            // Uses the previews' equals. A season copied with a new isSelected therefore differs
            // in content and is rebound.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == items[newPosition]
            // With a payload the item animator binds a changed item again in its own view.
            override fun getChangePayload(oldPosition: Int, newPosition: Int) = items[newPosition]
        }).dispatchUpdatesTo(this)
    }

    /** What makes an item the same one as its content changes: a season's number, an episode's id. */
    private fun key(preview: WidgetPreview): Any? = when (preview) {
        is SeasonGridPreview -> preview.seasonNumber
        is EpisodeGridPreview -> preview.episode?.id
        else -> preview
    }

    override fun getItemCount() = items.size

    /**
     * Every cell comes from the one widget, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(itemWidget.create(parent)) {}

    /**
     * The widget sets text and selection first, then the delegate receives the same view and
     * preview.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemWidget.bind(holder.itemView as TextView, items[position])
        delegate.bind(holder.itemView, items[position])
    }
}
