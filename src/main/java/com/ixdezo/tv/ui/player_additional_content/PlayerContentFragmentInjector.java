/*
 * Static setters that place dependencies into the package-visible fields of an
 * AbstractPlayerContentFragment, one field per method. Each is a plain assignment with no null
 * check. Calling a setter again replaces the earlier value, and until its setter runs, a field
 * keeps its default value.
 */
package com.ixdezo.tv.ui.player_additional_content;

import adapter.GridAdapterFactory;

import animation.AnimationPreferences;

import com.ixdezo.tv.ui.main.grid.util.GridItemInfoLayoutManager;

import delegate.WidgetDelegate;

import java.util.List;

import widgets.ContentGroupItemWidget;
import widgets.GridRowWidgetFactory;

public abstract class PlayerContentFragmentInjector {
    public static void setAnimationPreferences(AbstractPlayerContentFragment abstractPlayerContentFragment, AnimationPreferences animationPreferences) {
        abstractPlayerContentFragment.animationPreferences = animationPreferences;
    }

    public static void setContentGroupItemWidget(AbstractPlayerContentFragment abstractPlayerContentFragment, ContentGroupItemWidget contentGroupItemWidget) {
        abstractPlayerContentFragment.contentGroupItemWidget = contentGroupItemWidget;
    }

    public static void setGridAdapterFactory(AbstractPlayerContentFragment abstractPlayerContentFragment, GridAdapterFactory gridAdapterFactory) {
        abstractPlayerContentFragment.gridAdapterFactory = gridAdapterFactory;
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to it
     * show up in the fragment. Its element type is not checked here.
     */
    public static void setGridBinderList(AbstractPlayerContentFragment abstractPlayerContentFragment, List gridBinderList) {
        abstractPlayerContentFragment.gridBinderList = gridBinderList;
    }

    public static void setGridItemInfoLayoutManager(AbstractPlayerContentFragment abstractPlayerContentFragment, GridItemInfoLayoutManager gridItemInfoLayoutManager) {
        abstractPlayerContentFragment.gridItemInfoLayoutManager = gridItemInfoLayoutManager;
    }

    public static void setGridRowWidgetFactory(AbstractPlayerContentFragment abstractPlayerContentFragment, GridRowWidgetFactory gridRowWidgetFactory) {
        abstractPlayerContentFragment.gridRowWidgetFactory = gridRowWidgetFactory;
    }

    public static void setWidgetDelegate(AbstractPlayerContentFragment abstractPlayerContentFragment, WidgetDelegate widgetDelegate) {
        abstractPlayerContentFragment.widgetDelegate = widgetDelegate;
    }
}
