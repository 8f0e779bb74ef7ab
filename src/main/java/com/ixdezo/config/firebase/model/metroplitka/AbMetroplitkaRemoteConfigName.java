package com.ixdezo.config.firebase.model.metroplitka;

import J6.c_2;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AbMetroplitkaRemoteConfigName {
    @c_2("big")
    BIG,
    @c_2("small")
    SMALL,
    @c_2("tabs")
    TABS;

    private static final EnumEntries<AbMetroplitkaRemoteConfigName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AbMetroplitkaRemoteConfigName> getEntries() {
        return $ENTRIES;
    }
}
