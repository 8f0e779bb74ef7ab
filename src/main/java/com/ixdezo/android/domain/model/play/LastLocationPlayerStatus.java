/*
 * Lists the player states BUFFERING, PLAYING, PAUSE, STOP, FAIL, FINISH and UNKNOWN, and
 * getEntries returns them as one shared EnumEntries list.
 */
package com.ixdezo.android.domain.model.play;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LastLocationPlayerStatus {
    BUFFERING,
    PLAYING,
    PAUSE,
    STOP,
    FAIL,
    FINISH,
    UNKNOWN;

    /**
     * Built once from values() when the class loads, so every getEntries call returns this same
     * list.
     */
    private static final EnumEntries<LastLocationPlayerStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LastLocationPlayerStatus> getEntries() {
        return $ENTRIES;
    }
}
