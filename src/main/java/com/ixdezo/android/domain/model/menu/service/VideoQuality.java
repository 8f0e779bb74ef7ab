/*
 * Three video qualities, SD, HD and FULL_HD; getEntries lists them in that declaration order.
 */
package com.ixdezo.android.domain.model.menu.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoQuality {
    SD, HD, FULL_HD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
