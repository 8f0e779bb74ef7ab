package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.ControlBar

/**
 * JvmOverloads generates the (Context, AttributeSet) constructor that XML inflation calls.
 */
class AppControlBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ControlBar(context, attrs, defStyleAttr)
