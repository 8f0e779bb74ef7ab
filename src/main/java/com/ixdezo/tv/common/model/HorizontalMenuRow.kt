/*
 * A ListRow subclass with no members of its own.
 */
package com.ixdezo.tv.common.model

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class HorizontalMenuRow(adapter: ObjectAdapter) : ListRow(adapter)
