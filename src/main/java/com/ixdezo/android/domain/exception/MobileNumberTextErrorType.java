/*
 * Three constants, EMPTY, INCORRECT and NONE, classify mobile number text; the entries list is
 * cached privately from values().
 */
package com.ixdezo.android.domain.exception;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MobileNumberTextErrorType {
    EMPTY, INCORRECT, NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
