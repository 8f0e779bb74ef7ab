/*
 * Enumerates sixteen stream formats, starting with Unknown and SILENCE, and getEntries exposes
 * them as a Kotlin EnumEntries list.
 */
package com.ixdezo.android.domain.model.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamFormat {
    Unknown,
    SILENCE,
    FLV,
    HDS_WEB,
    HLS_STB,
    HLS_TABLET,
    MP4_WEB,
    MP4_MOBILE,
    MEDIA_YOUTUBE,
    MEDIA_HLS,
    MEDIA_HLS_HIGH,
    MEDIA_WV,
    MEDIA_WV_HIGH,
    MEDIA_VMX,
    MEDIA_VMX_HIGH,
    MEDIA_HDS;

    /**
     * Created once at class load; callers share this list instead of copying values() each time.
     */
    private static final EnumEntries<StreamFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StreamFormat> getEntries() {
        return $ENTRIES;
    }
}
