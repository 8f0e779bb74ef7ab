/*
 * Lays a row's items out horizontally and steers focus inside the row. A focus search gets
 * RecyclerView's own result first, and a listener may replace it. When a child takes focus, the
 * row focuses the matching view of that item and asks the scroll controller to move there.
 * Subclasses can change each step through the open hooks.
 */
package tv.oneplusone.core.ui.tv.recycler.new_recycler.recyclers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import focus.FocusSearchResult
import tv.oneplusone.core.ui.tv.recycler.new_recycler.scroll.ScrollController

/**
 * A horizontal list of a row's items. Focus searches that [canTakeFocus] accepts go through
 * [resolveFocusSearch]; a focused item is handed to [requestChildFocusOfRoot] and the
 * [scrollController] moves the row to it.
 */
open class FastScrollHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        // Runs after RecyclerView's constructor, so it replaces any layout manager set from XML
        // attributes.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * When null, the row does not move on focus changes.
     */
    open var scrollController: ScrollController? = null

    /** When set, only a view with this id takes the focus of its item. */
    var itemViewRootId: Int = View.NO_ID

    var focusablePositionChangedListener: FocusablePositionChangedListener? = null

    /**
     * With no listener, canTakeFocus is false by default and focus searches keep RecyclerView's
     * result.
     */
    var outsideFocusSearchListener: OutsideFocusSearchListener? = null

    override fun focusSearch(focused: View?, direction: Int): View? {
        val found = super.focusSearch(focused, direction)
        return if (canTakeFocus(focused, direction)) resolveFocusSearch(focused, direction, found) else found
    }

    open fun canTakeFocus(focused: View?, direction: Int): Boolean = outsideFocusSearchListener != null

    /**
     * Only a Found result replaces the default; any other result, or no listener, keeps it.
     */
    open fun resolveFocusSearch(focused: View?, direction: Int, defaultFocusSearch: View?): View? =
        (outsideFocusSearchListener?.focusSearch(focused, direction) as? FocusSearchResult.Found)?.view ?: defaultFocusSearch

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        val position = if (child == null) NO_POSITION else getChildAdapterPosition(child)
        // Uses the focused view, else the child; with both null, or when the hook finds nothing,
        // the method stops here.
        val found = findFocusableChildAt(position, focused ?: child ?: return) ?: return
        // With NO_ID any found view is focused; otherwise only a view whose id matches, though
        // scrolling still follows.
        if (itemViewRootId == View.NO_ID || found.id == itemViewRootId) requestChildFocusOfRoot(found, position)
        val (scrolls, target) = getPositionState(position)
        // By default NO_POSITION gives scrolls false, while position 3 gives (true, 3) and calls
        // scrollTo(this, 3).
        if (scrolls && target != null) scrollController?.scrollTo(this, target)
    }

    /** The view of the item at [position] that takes the focus [foundByParent] was given. */
    open fun findFocusableChildAt(position: Int, foundByParent: View): View? = foundByParent

    open fun requestChildFocusOfRoot(foundByParent: View, position: Int) {
        // When found is not the focused view, focusing it re-enters requestChildFocus; found is
        // focused by then, so this check ends that second pass.
        if (!foundByParent.isFocused) foundByParent.requestFocus()
    }

    /** Whether the row moves to the item at [position], and to which position. */
    open fun getPositionState(position: Int): Pair<Boolean, Int?> = (position != NO_POSITION) to position

    fun interface FocusablePositionChangedListener {
        /** Whether the row holds the focus, and its focused position. */
        fun currentFocusState(): Pair<Boolean, Int>
    }

    fun interface OutsideFocusSearchListener {
        fun focusSearch(focused: View?, direction: Int): FocusSearchResult
    }
}
