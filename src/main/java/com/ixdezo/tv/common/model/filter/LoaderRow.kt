/*
 * A header-less Leanback ListRow that adds nothing to ListRow.
 */
package com.ixdezo.tv.common.model.filter

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class LoaderRow(adapter: ObjectAdapter) : ListRow(adapter)
