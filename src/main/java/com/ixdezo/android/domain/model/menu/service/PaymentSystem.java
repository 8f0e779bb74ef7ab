/*
 * Three payment system constants, UPA, KS_PAYMENT_SYSTEM and NONE, are exposed through the cached
 * getEntries list.
 */
package com.ixdezo.android.domain.model.menu.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentSystem {
    UPA, KS_PAYMENT_SYSTEM, NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
