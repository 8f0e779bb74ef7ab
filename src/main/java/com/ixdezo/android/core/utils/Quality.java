package com.ixdezo.android.core.utils;

import kotlin.enums.a;

public enum Quality {
    S,
    M,
    L,
    XL,
    ORIGINAL;

    /**
     * entries wraps values(), so it keeps declaration order.
     */
    private static final yg.a entries = a.a(values());
}
