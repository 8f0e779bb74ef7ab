package com.ixdezo.tv.navigation.main;

/**
 * A Throwable with a private constructor; the shared INSTANCE is GlobalRouterContract's nested
 * type.
 */
public final class ChildRouterListenerNull extends Throwable {
    public static final GlobalRouterContract.ChildRouterListenerNull INSTANCE = new GlobalRouterContract.ChildRouterListenerNull();

    private ChildRouterListenerNull() {

    }
}
