/*
 * Exposes leanback's GuidedActionsRelativeLayout as a public class, and @JvmOverloads generates
 * the one-, two- and three-argument View constructors that XML inflation calls.
 */
package androidx.leanback.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.GuidedActionsRelativeLayout

@Suppress("EXPOSED_SUPER_CLASS") // the leanback view is package-private, hence this package
class AppGuidedActionsRelativeLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GuidedActionsRelativeLayout(context, attrs, defStyleAttr)
