package androidx.leanback.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.ControlBar

/**
 * JvmOverloads generates the (Context, AttributeSet) constructor that XML inflation calls.
 */
@Suppress("EXPOSED_SUPER_CLASS") // the leanback view is package-private, hence this package
class AppControlBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ControlBar(context, attrs, defStyleAttr)
