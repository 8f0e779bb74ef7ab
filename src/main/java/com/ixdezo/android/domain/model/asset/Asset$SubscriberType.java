package com.ixdezo.android.domain.model.asset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SubscriberType {
    KIDS, ADULT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the shared entries list, with KIDS before ADULT.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
