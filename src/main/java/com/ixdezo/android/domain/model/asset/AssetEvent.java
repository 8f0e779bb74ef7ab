/*
 * Six asset events, from PLAY to WATCH_LIST_REMOVE; getEntries returns the EnumEntries list built
 * once from values() when the class initializes.
 */
package com.ixdezo.android.domain.model.asset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AssetEvent {
    PLAY, LIKE, DISLIKE, LIKE_REMOVE,  WATCH_LIST_ADD, WATCH_LIST_REMOVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
