/*
 * Builds a RecyclerView adapter with one row per GridBaseRowPreview and leaves each row's view to
 * the caller's rowView function. Every holder is an empty full-width FrameLayout, and binding
 * fills that frame with whatever rowView returns. Calling submit replaces the whole list and
 * redraws every row.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview
import javax.inject.Inject

/** Makes the adapter of a grid's rows; [rowView] builds the view of one row. */
class GridAdapterFactory @Inject constructor() {
    fun create(rowView: (ViewGroup, GridBaseRowPreview) -> View?): GridAdapter = GridAdapter(rowView)
}

class GridAdapter(private val rowView: (ViewGroup, GridBaseRowPreview) -> View?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rows: List<GridBaseRowPreview> = emptyList()

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submit(items: List<GridBaseRowPreview>) {
        rows = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        FrameLayout(parent.context).apply {
            // Full width, with height following the row's own view, since the frame holds nothing
            // of its own.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val frame = holder.itemView as FrameLayout
        // Holders are reused, so the previous row's view must go before the new one is added. A
        // null from rowView leaves the frame empty.
        frame.removeAllViews()
        rowView(frame, rows[position])?.let(frame::addView)
    }
}
