/*
 * Lets Gson read the config strings "big", "small" and "tabs" as BIG, SMALL and TABS. @Keep
 * preserves the constant names and annotations that Gson looks up by reflection.
 */
package com.ixdezo.config.firebase.model.metroplitka;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AbMetroplitkaRemoteConfigName {
    @SerializedName("big")
    BIG,
    @SerializedName("small")
    SMALL,
    @SerializedName("tabs")
    TABS;

    private static final EnumEntries<AbMetroplitkaRemoteConfigName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AbMetroplitkaRemoteConfigName> getEntries() {
        return $ENTRIES;
    }
}
