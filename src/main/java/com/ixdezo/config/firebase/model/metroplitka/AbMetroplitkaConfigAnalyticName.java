package com.ixdezo.config.firebase.model.metroplitka;

import J6.c_2;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AbMetroplitkaConfigAnalyticName {
    /**
     * Each annotation value repeats the constructor's serializedName. Change both together so the
     * two names stay equal.
     */
    @c_2("variantA")
    A("variantA"),
    @c_2("variantB")
    B("variantB"),
    @c_2("variantC")
    C("variantC");

    private static final EnumEntries<AbMetroplitkaConfigAnalyticName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String serializedName;

    public static EnumEntries<AbMetroplitkaConfigAnalyticName> getEntries() {
        return $ENTRIES;
    }

    AbMetroplitkaConfigAnalyticName(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String getSerializedName() {
        return this.serializedName;
    }
}
