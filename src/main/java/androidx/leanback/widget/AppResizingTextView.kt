package androidx.leanback.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.ResizingTextView

/**
 * JvmOverloads supplies the two-argument constructor that layout inflation requires.
 */
@Suppress("EXPOSED_SUPER_CLASS") // the leanback view is package-private, hence this package
class AppResizingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ResizingTextView(context, attrs, defStyleAttr)
