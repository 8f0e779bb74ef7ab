package com.ixdezo.tv.base.fragment.callback_fragment;

import Eg.p;

public final class CallbackScreenComposables {
    public static final CallbackScreenComposables INSTANCE = new CallbackScreenComposables();
    /**
     * The key 1290742726 must match the key passed to w.U in CallbackScreenComposable.
     */
    private static p contentLambda = K.f.b(1290742726, false, CallbackScreenComposable.INSTANCE);

    public final p getContentLambda() {
        return contentLambda;
    }
}
