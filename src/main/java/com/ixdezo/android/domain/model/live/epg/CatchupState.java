/*
 * Three catch-up states for a program, NOT_AVAILABLE, AVAILABLE and IN_LIVE; getEntries returns
 * the cached EnumEntries list.
 */
package com.ixdezo.android.domain.model.live.epg;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatchupState {
    NOT_AVAILABLE, AVAILABLE, IN_LIVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
