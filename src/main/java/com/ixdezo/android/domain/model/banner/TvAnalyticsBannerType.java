/*
 * Nine banner types; getEntries exposes them in declaration order through one EnumEntries list
 * created when the class initializes.
 */
package com.ixdezo.android.domain.model.banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TvAnalyticsBannerType {
    LIGHT_START, SUPER_POWER, SUPER_POWER_PLUS, SUPER_POWER_B2B, SUPER_POWER_STATE_2,
    AUTH_CATFISH, RETURN_FTTB_BLOCKED, FTTB_NASNAHA, FTTB_KINO_ULTRA;

    /**
     * Built from values() a single time, so every getEntries call shares this list instead of
     * getting a fresh array.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
