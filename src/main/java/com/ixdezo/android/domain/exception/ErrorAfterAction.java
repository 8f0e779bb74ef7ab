/*
 * Two error follow-up actions, DIRECT_TO_EXTERNAL and DIRECT_TO_WATCHLIST, with a private entries
 * list built from values().
 */
package com.ixdezo.android.domain.exception;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorAfterAction {
    DIRECT_TO_EXTERNAL, DIRECT_TO_WATCHLIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
