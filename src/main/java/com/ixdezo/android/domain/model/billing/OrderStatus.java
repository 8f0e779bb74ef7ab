/*
 * Four order outcomes, with UNKNOWN declared first so its ordinal is 0; getEntries returns the
 * cached entries list.
 */
package com.ixdezo.android.domain.model.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderStatus {
    UNKNOWN, SUCCESS, DECLINED, ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
