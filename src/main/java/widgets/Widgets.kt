package widgets

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.tv.R
import com.ixdezo.tv.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import delegate.WidgetDelegate
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import tv.oneplusone.core.ui.tv.recycler.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import javax.inject.Inject

/** The cell of one item of a content group row: a channel's name, or blank. */
class ContentGroupItemWidget @Inject constructor() {
    fun create(parent: ViewGroup): TextView = TextView(parent.context).apply {
        isFocusable = true
        isClickable = true
        setPadding(PADDING, PADDING, PADDING, PADDING)
    }

    fun bind(view: TextView, preview: WidgetPreview) {
        view.text = (preview as? ChannelBasePreview.ChannelPreview)?.title.orEmpty()
    }

    private companion object {
        const val PADDING = 16
    }
}

/** Builds the view of a titled channel row: its title over the horizontal list of its items. */
class GridRowWidgetFactory @Inject constructor() {
    fun create(parent: ViewGroup, row: ContentGroupChannelRowPreview, itemWidget: ContentGroupItemWidget, delegate: WidgetDelegate): LinearLayout =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = row.title })
            addView(FastScrollHorizontalRecyclerView(context).apply {
                id = R.id.watched_channels
                adapter = ItemsAdapter(row.items, itemWidget, delegate)
            })
        }

    private class ItemsAdapter(
        private val items: List<WidgetPreview>,
        private val itemWidget: ContentGroupItemWidget,
        private val delegate: WidgetDelegate,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(itemWidget.create(parent)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            itemWidget.bind(holder.itemView as TextView, items[position])
            delegate.bind(holder.itemView, items[position])
        }
    }
}
