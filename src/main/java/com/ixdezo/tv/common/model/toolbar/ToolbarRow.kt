/*
 * An open, header-less ListRow with no behavior of its own; UnFocusableToolbarRow extends it.
 */
package com.ixdezo.tv.common.model.toolbar

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

open class ToolbarRow(adapter: ObjectAdapter) : ListRow(adapter)
