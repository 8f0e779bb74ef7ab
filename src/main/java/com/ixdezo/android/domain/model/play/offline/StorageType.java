/*
 * Names three storage kinds (internal, emulated external and external), and getEntries returns one
 * EnumEntries list built once from values().
 */
package com.ixdezo.android.domain.model.play.offline;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StorageType {
    INTERNAL,
    EXTERNAL_EMULATED,
    EXTERNAL;

    private static final EnumEntries<StorageType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StorageType> getEntries() {
        return $ENTRIES;
    }
}
