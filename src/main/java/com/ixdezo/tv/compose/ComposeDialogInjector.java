package com.ixdezo.tv.compose;

import com.ixdezo.tv.navigation.main.home.HomeRouterContract;

/**
 * Direct assignment into AbstractPopupDialogCompose. Its homeRouter field must not be private.
 */
public abstract class ComposeDialogInjector {

    /**
     * Injects the field 'homeRouter' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setHomeRouter(
            final AbstractPopupDialogCompose instance, final HomeRouterContract object) {
        instance.homeRouter = object;
    }
}
