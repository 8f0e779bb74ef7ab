/*
 * Sets up a vertical grid from XML. Construction fixes vertical orientation, applies the base
 * attributes, and then reads the column width and column count. Each value goes to
 * gridLayoutManager. The public setters can also be called later, and each one forwards its value
 * and then requests a new layout.
 */
package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import res.Styleable

abstract class AbstractTvGridView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TvGridView(context, attrs, defStyleAttr) {

    init {
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL)
        applyAttributes(context, attrs)
    }

    protected fun applyAttributes(context: Context, attrs: AttributeSet?) {
        applyBaseAttributes(context, attrs)
        // Styleable indices: 0 = column width, 1 = number of columns
        val styleable = Styleable.verticalGridView
        val array = context.obtainStyledAttributes(attrs, styleable)
        // saveAttributeDataForStyleable exists only from API 29 (Q), where it records the resolved
        // attributes for view inspection, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(
                context, styleable, attrs, array, 0, 0
            )
        }
        setColumnWidth(array)
        // If no count is given, the grid has DEFAULT_NUM_COLUMNS, which is one column.
        setNumColumns(array.getInt(1, DEFAULT_NUM_COLUMNS))
        array.recycle()
    }

    fun setColumnWidth(array: TypedArray) {
        // peekValue is null when the attribute is absent, so an unset width leaves the layout
        // manager's current width unchanged instead of writing 0.
        if (array.peekValue(0) != null) {
            setColumnWidth(array.getLayoutDimension(0, 0))
        }
    }

    fun setNumColumns(numColumns: Int) {
        gridLayoutManager.setNumColumns(numColumns)
        requestLayout()
    }

    fun setColumnWidth(width: Int) {
        gridLayoutManager.setColumnWidth(width)
        requestLayout()
    }

    companion object {
        private const val DEFAULT_NUM_COLUMNS = 1
    }
}
