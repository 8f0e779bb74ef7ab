/*
 * Thank-you page variants: four SUPERPOWER ones plus UNKNOWN. Each constant passes a string equal
 * to its own name to the constructor, and getEntries returns the cached entries list.
 */
package com.ixdezo.android.domain.model.menu.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThankYouPageType {
    SUPERPOWER_DEFAULT("SUPERPOWER_DEFAULT"),
    SUPERPOWER_WARNING("SUPERPOWER_WARNING"),
    SUPERPOWER_GRACE("SUPERPOWER_GRACE"),
    SUPERPOWER_NO_GRACE("SUPERPOWER_NO_GRACE"),
    UNKNOWN("UNKNOWN");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    // The passed value is not stored
    ThankYouPageType(String value) {}

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
