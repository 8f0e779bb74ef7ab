/*
 * A ToolbarRow subtype with no added members.
 */
package com.ixdezo.tv.common.model.toolbar

import androidx.leanback.widget.ObjectAdapter

class UnFocusableToolbarRow(adapter: ObjectAdapter) : ToolbarRow(adapter)
