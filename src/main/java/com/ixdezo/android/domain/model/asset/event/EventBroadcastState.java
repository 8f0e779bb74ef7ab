/*
 * Three broadcast states for an event, LIVE, COMING_SOON and RECORDED; getEntries hands back the
 * same cached list on every call.
 */
package com.ixdezo.android.domain.model.asset.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventBroadcastState {
    LIVE, COMING_SOON, RECORDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
