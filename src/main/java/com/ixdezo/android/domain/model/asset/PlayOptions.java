/*
 * Five play options, including NOTHING and UNKNOWN, come back in declaration order through the
 * cached getEntries list.
 */
package com.ixdezo.android.domain.model.asset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayOptions {
    TRAILER, CHANNEL, MAIN, NOTHING, UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
