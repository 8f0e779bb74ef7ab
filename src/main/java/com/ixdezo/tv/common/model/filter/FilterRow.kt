/*
 * A Leanback ListRow with no header and no behavior beyond ListRow.
 */
package com.ixdezo.tv.common.model.filter

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class FilterRow(adapter: ObjectAdapter) : ListRow(adapter)
