/*
 * Enumerates five quality levels, and builds a Kotlin EnumEntries list once from values().
 */
package com.ixdezo.android.core.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Quality {
    S,
    M,
    L,
    XL,
    ORIGINAL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
