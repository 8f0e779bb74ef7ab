/*
 * Five product group kinds, MY_PACKAGES through LOYALTY; getEntries returns them as one
 * EnumEntries list built at class initialization.
 */
package com.ixdezo.android.domain.model.menu.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductGroupType {
    MY_PACKAGES, REGULAR, ADDITIONAL, SPECIAL_OFFER, LOYALTY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
