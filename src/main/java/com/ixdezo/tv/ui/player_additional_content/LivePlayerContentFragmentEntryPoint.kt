/*
 * Hands out the fragment-scoped parts every player content panel needs and sets them on a panel
 * through PlayerContentFragmentInjector's setters. The live panel's entry point adds nothing of
 * its own and delegates to injectParts. Because the panel reads these lateinit parts from
 * onViewCreated on, injection has to finish before its view is created.
 */
package com.ixdezo.tv.ui.player_additional_content

import adapter.GridAdapterFactory
import animation.AnimationPreferences
import com.ixdezo.tv.ui.main.grid.util.GridItemInfoLayoutManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import delegate.WidgetDelegate
import widgets.ContentGroupItemWidget
import widgets.GridRowWidgetFactory

/** The fragment component's parts that PlayerContentFragmentInjector sets on a player content panel. */
interface PlayerContentFragmentParts {
    fun animationPreferences(): AnimationPreferences
    fun contentGroupItemWidget(): ContentGroupItemWidget
    fun gridAdapterFactory(): GridAdapterFactory
    fun gridItemInfoLayoutManager(): GridItemInfoLayoutManager
    fun gridRowWidgetFactory(): GridRowWidgetFactory
    fun widgetDelegate(): WidgetDelegate

    /**
     * A default method, so each panel's entry point shares this one injection routine and adds
     * only its own parts.
     */
    fun injectParts(fragment: AbstractPlayerContentFragment<*>) {
        PlayerContentFragmentInjector.setAnimationPreferences(fragment, animationPreferences())
        // Fetched once so that the same instance is set both as contentGroupItemWidget and as the
        // single entry of the binder list; rowView's first binder and its fallback are then the
        // same object.
        val itemWidget = contentGroupItemWidget()
        PlayerContentFragmentInjector.setContentGroupItemWidget(fragment, itemWidget)
        PlayerContentFragmentInjector.setGridAdapterFactory(fragment, gridAdapterFactory())
        PlayerContentFragmentInjector.setGridBinderList(fragment, listOf(itemWidget))
        PlayerContentFragmentInjector.setGridItemInfoLayoutManager(fragment, gridItemInfoLayoutManager())
        PlayerContentFragmentInjector.setGridRowWidgetFactory(fragment, gridRowWidgetFactory())
        PlayerContentFragmentInjector.setWidgetDelegate(fragment, widgetDelegate())
    }
}

/** Injects LivePlayerContentFragment, whose Hilt base is Hilt_LivePlayerContentFragment. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface LivePlayerContentFragment_GeneratedInjector : PlayerContentFragmentParts {
    /**
     * Injects only the shared parts; the live panel has no parts of its own.
     */
    fun injectLivePlayerContentFragment(fragment: LivePlayerContentFragment) = injectParts(fragment)
}
