package androidx.leanback.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.NonOverlappingView

/**
 * JvmOverloads supplies the two-argument constructor that layout inflation requires.
 */
@Suppress("EXPOSED_SUPER_CLASS") // the leanback view is package-private, hence this package
class AppNonOverlappingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): NonOverlappingView(context, attrs, defStyleAttr)
