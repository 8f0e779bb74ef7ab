/*
 * Base class for the side panels over the player. onAttach finds the host listener, and onCreate
 * registers the view model as an observer of the fragment's lifecycle. onViewCreated wires the
 * shared widget delegate, builds the grid adapter with rowView as its row factory, and collects
 * three view model flows while the view is started: grid state goes to the adapter and the retry
 * button, info goes to the info layout, and screen state drives a scale animation. The host calls
 * setScreenState, which refreshes a panel that was hidden. Subclasses supply the view model,
 * refreshContent and click handling, and may add row kinds in rowView.
 */
package com.ixdezo.tv.ui.player_additional_content

import actions.ItemClickAction
import adapter.GridAdapter
import adapter.GridAdapterFactory
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.AnimationPreferences
import com.ixdezo.tv.databinding.FragmentPlayerContentBinding
import com.ixdezo.tv.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.GridBaseRowPreview
import com.ixdezo.tv.ui.main.grid.model.GridState
import com.ixdezo.tv.ui.main.grid.util.GridItemInfoLayoutManager
import delegate.WidgetDelegate
import kotlinx.coroutines.launch
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview
import widgets.ContentGroupItemWidget
import widgets.GridRowWidgetFactory

/**
 * A side panel over the player: a grid of rows from its view model, the info of the selected
 * item and a retry when the load failed. The host (parent fragment or activity) is the
 * [PlayerContentListener].
 */
abstract class AbstractPlayerContentFragment<VM : PlayerContentViewModel> : Fragment() {
    /**
     * Read in onCreate for addObserver, so it must be available by then; an implementation that
     * resolves it lazily is created at that point.
     */
    abstract val viewModel: VM

    lateinit var animationPreferences: AnimationPreferences
    lateinit var contentGroupItemWidget: ContentGroupItemWidget
    lateinit var gridAdapterFactory: GridAdapterFactory
    /** The item widgets the rows bind their items with. */
    lateinit var gridBinderList: List<ContentGroupItemWidget>
    lateinit var gridItemInfoLayoutManager: GridItemInfoLayoutManager
    lateinit var gridRowWidgetFactory: GridRowWidgetFactory
    lateinit var widgetDelegate: WidgetDelegate

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter below
     * throws a NullPointerException outside that span.
     */
    private var _binding: FragmentPlayerContentBinding? = null
    protected val binding: FragmentPlayerContentBinding get() = _binding!!
    protected val contentGrid: VerticalGridView get() = binding.contentGrid
    protected var playerListener: PlayerContentListener? = null
    private lateinit var gridAdapter: GridAdapter

    protected open fun onGridStateChanged(gridState: GridState) {}

    /** Reloads the panel's content when it is shown again. */
    protected abstract fun refreshContent()

    protected open fun onRetryClick() {}

    /** Called from onResume. */
    protected open fun onPanelResume() {}

    /** Called from onPause. */
    protected open fun onPanelPause() {}

    protected abstract fun onPreviewClick(preview: WidgetPreview, itemClickAction: ItemClickAction)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins whenever there is one. If it exists but is not a listener, the
        // cast gives null and the activity is not tried, so clicks that go through playerListener
        // are dropped.
        playerListener = (parentFragment ?: activity) as? PlayerContentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is tied to the fragment's lifecycle, not the view's, so it keeps
        // observing across view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPlayerContentBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // widgetDelegate is shared with every row widget; a subclass may overwrite these callbacks
        // after calling super, as the VOD panel does with onSelected.
        widgetDelegate.onClick = ::onPreviewClick
        widgetDelegate.onSelected = viewModel::onPreviewSelected
        // The adapter calls rowView for each row it creates, so subclass overrides take effect
        // here.
        gridAdapter = gridAdapterFactory.create(::rowView)
        contentGrid.adapter = gridAdapter
        binding.contentRetry.setOnClickListener { onRetryClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector is cancelled when the view stops and launched again when it starts,
            // so the UI catches up with the flows' current values after returning from the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.gridState.collect(::showGridState) }
                launch { viewModel.info.collect { gridItemInfoLayoutManager.bind(binding.contentInfo, it) } }
                launch {
                    viewModel.screenState.collect {
                        // The view model maps each screen state to a scale, and both axes animate
                        // to it, with a base duration of SCALE_DURATION_MS passed through the
                        // animation preferences.
                        val scale = viewModel.scaleFor(it)
                        binding.contentContainer.animate().scaleX(scale).scaleY(scale)
                            .setDuration(animationPreferences.duration(SCALE_DURATION_MS))
                    }
                }
            }
        }
    }

    /** Sets how much of the screen the panel takes; opening a hidden panel refreshes it. */
    fun setScreenState(state: ScreenState) {
        // Read before the state is replaced, because afterwards the value is the new state. Hidden
        // to a visible state refreshes; visible to visible, or any change to Hidden, does not.
        val wasHidden = viewModel.screenState.value == ScreenState.Hidden
        viewModel.setScreenState(state)
        if (wasHidden && state != ScreenState.Hidden) refreshContent()
    }

    private fun showGridState(gridState: GridState) {
        // Only the ERROR state shows the retry button, and every other state hides it; items are
        // submitted in every state, including ERROR.
        binding.contentRetry.visibility = if (gridState.state == GridState.State.ERROR) View.VISIBLE else View.GONE
        gridAdapter.submit(gridState.items)
        onGridStateChanged(gridState)
    }

    /** The view of one grid row: here a titled channel row; null for any other row. */
    protected open fun rowView(parent: ViewGroup, row: GridBaseRowPreview): View? {
        // Only a content group row whose first item is a channel row gets a view here; an empty
        // row or any other kind yields null.
        val channelRow = (row as? GridBaseRowPreview.ContentGroupRowPreview)?.items
            ?.firstOrNull() as? ContentGroupChannelRowPreview ?: return null
        // Uses the first injected item widget, falling back to contentGroupItemWidget when the
        // list is empty.
        return gridRowWidgetFactory.create(parent, channelRow, gridBinderList.firstOrNull() ?: contentGroupItemWidget, widgetDelegate)
    }

    override fun onResume() {
        super.onResume()
        onPanelResume()
    }

    override fun onPause() {
        super.onPause()
        onPanelPause()
    }

    override fun onDestroyView() {
        // The binding is released so that the panel does not hold the destroyed view; collectors
        // using it stop with the view lifecycle.
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val SCALE_DURATION_MS = 200L
    }
}
