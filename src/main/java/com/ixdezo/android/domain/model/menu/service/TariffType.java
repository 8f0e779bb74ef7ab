/*
 * Four tariff kinds, including TRIAL and TRY_AND_BUY; getEntries exposes them in declaration order
 * through a cached list.
 */
package com.ixdezo.android.domain.model.menu.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TariffType {
    PRODUCT_DISCOUNT,
    TRIAL,
    LONG_TERM,
    TRY_AND_BUY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
