/*
 * A ListRow subtype that adds no behaviour and pairs a header with an item adapter.
 */
package com.ixdezo.tv.model

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class ProfileRow(headerItem: HeaderItem, adapter: ObjectAdapter) :
    ListRow(headerItem, adapter)
