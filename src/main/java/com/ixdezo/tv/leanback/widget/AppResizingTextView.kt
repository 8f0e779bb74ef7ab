package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.S

/**
 * JvmOverloads supplies the two-argument constructor that layout inflation requires.
 */
class AppResizingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): S(context, attrs, defStyleAttr)
