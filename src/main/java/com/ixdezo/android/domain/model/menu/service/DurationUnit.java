/*
 * Duration units run from MINUTES to YEARS plus UNDEFINE, each carrying a comparatorValue from 1
 * to 7 in declaration order.
 */
package com.ixdezo.android.domain.model.menu.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DurationUnit {
    MINUTES(1),
    HOURS(2),
    DAYS(3),
    WEEKS(4),
    MONTHS(5),
    YEARS(6),
    UNDEFINE(7);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Sorting by this value matches declaration order, e.g. HOURS at 2 comes before DAYS at 3 and
     * UNDEFINE at 7 comes last.
     */
    private final int comparatorValue;

    DurationUnit(int comparatorValue) {
        this.comparatorValue = comparatorValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getComparatorValue() {
        return this.comparatorValue;
    }
}
