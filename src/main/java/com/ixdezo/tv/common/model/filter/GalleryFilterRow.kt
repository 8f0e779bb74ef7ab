/*
 * A Leanback ListRow built with a header item; it adds no members of its own.
 */
package com.ixdezo.tv.common.model.filter

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class GalleryFilterRow(headerItem: HeaderItem, adapter: ObjectAdapter) : ListRow(headerItem, adapter)
