package com.ixdezo.tv.compose;

import com.ixdezo.tv.navigation.main.home.HomeRouterContract;

/**
 * Assigns homeRouter directly with no null check. A second call replaces the first value.
 */
public abstract class ComposeFragmentInjector {

    /**
     * Injects the field 'homeRouter' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setHomeRouter(
            final AbstractFullScreenDialogCompose instance, final HomeRouterContract object) {
        instance.homeRouter = object;
    }
}
