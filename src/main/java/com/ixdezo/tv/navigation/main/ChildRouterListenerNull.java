package com.ixdezo.tv.navigation.main;

/**
 * A Throwable with a private constructor and one shared INSTANCE.
 */
public final class ChildRouterListenerNull extends Throwable {
    public static final ChildRouterListenerNull INSTANCE = new ChildRouterListenerNull();

    private ChildRouterListenerNull() {

    }
}
