/*
 * Enumerates seven device kinds, starting with Unknown, and getEntries returns one EnumEntries
 * list built once from values().
 */
package com.ixdezo.android.domain.model.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceType {
    Unknown,
    STB,
    WEB,
    ANDROID_TV,
    TV,
    TABLET,
    MOBILE;

    private static final EnumEntries<DeviceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeviceType> getEntries() {
        return $ENTRIES;
    }
}
