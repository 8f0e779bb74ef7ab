/*
 * Enumerates nine play-button actions, among them AUTH, WATCH, START_OVER, CONTINUE, BUY,
 * SUBSCRIBE, RENT and NONE.
 */
package com.ixdezo.tv.base.adapter.clickAction.assetDetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AssetPlayButtonAction {
    AUTH,
    WATCH,
    WATCH_EVENT,
    START_OVER,
    CONTINUE,
    BUY,
    SUBSCRIBE,
    RENT,
    NONE;

    private static final EnumEntries<AssetPlayButtonAction> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
