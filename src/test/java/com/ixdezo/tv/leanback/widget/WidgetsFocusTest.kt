/*
 * Checks the focus and layout behaviour of the app's TV RecyclerView and grid subclasses. Each
 * view is hosted in a 400×400 frame with 100×100 focusable items, so a known number of children is
 * laid out. The tests call focusSearch directly from a child in a given direction and compare the
 * result with listener targets, the view itself or null. Further checks cover the grid's
 * attribute-driven columns and scroll vectors, and the inflation of the leanback wrappers through
 * their XML constructor.
 */
package com.ixdezo.tv.leanback.widget

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.tv.base.AppBrowseHorizontalGridView
import com.ixdezo.tv.base.BrowseHorizontalGridView
import com.ixdezo.tv.base.view.recycler_view.AssetInfoHorizontalFocusedRecyclerView
import com.ixdezo.tv.base.view.recycler_view.MotionlessByYHorizontalRecyclerView
import com.ixdezo.tv.base.view.recycler_view.SeasonsHorizontalFocusedRecyclerView
import com.ixdezo.tv.base.view.recycler_view.ShowMoreRecyclerView
import focus.FocusSearchResult
import com.ixdezo.tv.base.view.recycler_view.managers.NonScrollableSpeedyVerticalLinearLayoutManager
import com.readysetinterview.my.R
import menu.OpenMenuContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.oneplusone.core.ui.tv.recycler.new_recycler.recyclers.FastScrollHorizontalRecyclerView

@RunWith(RobolectricTestRunner::class)
class WidgetsFocusTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The adapter binds nothing and makes plain focusable 100×100 views, enough for focus searches
     * to have real children.
     */
    private fun items(count: Int) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { isFocusable = true; layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
    }

    /**
     * Idling the main looper runs layout, so getChildAt returns laid-out children as soon as this
     * returns.
     */
    private fun <T : View> show(view: T): T {
        activity.setContentView(FrameLayout(activity).apply { addView(view, 400, 400) })
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun showMoreRecyclerHandsTheLeftEdgeToTheMenu() {
        val menu = View(activity)
        val recycler = show(ShowMoreRecyclerView(activity).apply {
            layoutManager = NonScrollableSpeedyVerticalLinearLayoutManager(context)
            adapter = items(3)
        })
        val first = recycler.getChildAt(0)
        // With no openMenuContract set, a left move from the first item finds nothing; once it is
        // set, the move returns the contract's menu view.
        assertNull(recycler.focusSearch(first, View.FOCUS_LEFT))
        recycler.openMenuContract = object : OpenMenuContract { override fun menuView() = menu }
        assertSame(menu, recycler.focusSearch(first, View.FOCUS_LEFT))
        // The speedy layout manager must report that it cannot scroll vertically.
        assertFalse(recycler.layoutManager!!.canScrollVertically())
    }

    @Test
    fun assetInfoRowHasNoFocusUpAndGivesItemFocusOnlyToItsRootView() {
        val row = show(AssetInfoHorizontalFocusedRecyclerView(activity).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 2
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // Only the item at position 0 gets the id root, so the two items differ only
                    // in that id.
                    holder.itemView.id = if (position == 0) com.ixdezo.tv.R.id.root else View.NO_ID
                }
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    FrameLayout(parent.context).apply {
                        isFocusableInTouchMode = true
                        addView(View(context).apply { isFocusableInTouchMode = true }, 50, 50)
                        layoutParams = RecyclerView.LayoutParams(100, 100)
                    }) {}
            }
        })
        // Two 100 px items fit in the 400 px row, so both are laid out, in adapter order.
        val (root, other) = List(2) { row.getChildAt(it) as ViewGroup }
        assertNull(row.focusSearch(root, View.FOCUS_UP))
        // Focusing the inner view of the root item must end with the root itself focused; in the
        // other item, the inner view keeps focus.
        root.getChildAt(0).requestFocus()
        assertTrue(root.isFocused)
        other.getChildAt(0).requestFocus()
        assertTrue(other.getChildAt(0).isFocused)
    }

    @Test
    fun seasonsRowAsksTheOutsideListenerAndEndsPerpendicularMovesWithoutANextItem() {
        val target = View(activity)
        val row = show(SeasonsHorizontalFocusedRecyclerView(activity).apply { adapter = items(2) })
        val first = row.getChildAt(0)
        assertNull(row.focusSearch(first, View.FOCUS_DOWN))
        // The listener returns the pair (true, 1) for every call.
        row.focusablePositionChangedListener = FastScrollHorizontalRecyclerView.FocusablePositionChangedListener { true to 1 }
        var result: FocusSearchResult = FocusSearchResult.Found(target)
        row.outsideFocusSearchListener = FastScrollHorizontalRecyclerView.OutsideFocusSearchListener { _, _ -> result }
        // A Found result from the outside listener is returned as the focus target.
        assertSame(target, row.focusSearch(first, View.FOCUS_DOWN))
        result = FocusSearchResult.PassThrough
        // With PassThrough, a left move stays on the first item and a down move finds nothing.
        assertSame(first, row.focusSearch(first, View.FOCUS_LEFT))
        assertNull(row.focusSearch(first, View.FOCUS_DOWN))
    }

    @Test
    fun browseGridsAskTheListenerWhenFocusWouldLeave() {
        val target = View(activity)
        val grid = show(BrowseHorizontalGridView(activity))
        // Without a listener, an upward search from the grid returns the grid itself.
        assertSame(grid, grid.focusSearch(grid, View.FOCUS_UP))
        grid.focusSearchListener = object : BrowseHorizontalGridView.FocusSearchListener {
            override fun focusSearch(focused: View?, direction: Int) = BrowseHorizontalGridView.FocusSearchResult.Found(target)
        }
        assertSame(target, grid.focusSearch(grid, View.FOCUS_UP))

        val appGrid = show(AppBrowseHorizontalGridView(activity).apply { adapter = items(2) })
        appGrid.focusSearchListener = object : AppBrowseHorizontalGridView.FocusSearchListener {
            override fun focusSearch(focused: View?, direction: Int) = AppBrowseHorizontalGridView.FocusSearchResult.Found(target)
        }
        // A right move from the last item would leave the grid, so the listener's target is
        // returned.
        assertSame(target, appGrid.focusSearch(appGrid.getChildAt(1), View.FOCUS_RIGHT))
    }

    @Test
    fun tvGridTakesItsColumnsFromAttributesAndScrollsTowardsTheTarget() {
        // The attribute set asks for 2 columns, each 150 px wide.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.numberOfColumns, "2").addAttribute(R.attr.columnWidth, "150px").build()
        val grid = show(AppBrowseHorizontalGridView(activity, attrs).apply { adapter = items(40) })
        assertEquals(2, grid.gridLayoutManager.spanCount)
        assertEquals(150, grid.getChildAt(0).width)
        // Row 1 starts at position 2, one column over.
        assertEquals(2, grid.gridLayoutManager.getPosition(grid.getChildAt(2)))

        // Scrolling to 20 of the 40 items and idling puts the layout past both ends used below.
        // Target 2 then lies before it, giving y −1, and target 39 lies after it, giving y +1 with
        // no x component.
        grid.scrollToPosition(20)
        shadowOf(Looper.getMainLooper()).idle()
        val scroller = GridSmoothScroller(grid.gridLayoutManager).apply { targetPosition = 2 }
        grid.gridLayoutManager.startSmoothScroll(scroller)
        assertEquals(-1f, scroller.computeScrollVectorForPosition(2)!!.y)
        assertEquals(1f, scroller.computeScrollVectorForPosition(39)!!.y)
        assertEquals(0f, scroller.computeScrollVectorForPosition(39)!!.x)
    }

    @Test
    fun leanbackWrappersInflateThroughTheirXmlConstructor() {
        listOf(
            androidx.leanback.widget.AppControlBar::class.java,
            androidx.leanback.widget.AppGuidedActionsRelativeLayout::class.java,
            androidx.leanback.widget.AppNonOverlappingView::class.java,
            androidx.leanback.widget.AppResizingTextView::class.java,
            MotionlessByYHorizontalRecyclerView::class.java,
        ).forEach {
            // Builds each class reflectively through its (Context, AttributeSet) constructor with
            // an empty attribute set, as inflation does; showing it must not replace it with
            // another class.
            val view = it.getConstructor(Context::class.java, AttributeSet::class.java)
                .newInstance(activity, Robolectric.buildAttributeSet().build())
            assertSame(it, show(view).javaClass)
        }
    }
}
