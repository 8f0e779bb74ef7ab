/*
 * Maps the config strings "variantA", "variantB" and "variantC" to constants A, B and C for Gson,
 * and getSerializedName returns the same string without Gson. @Keep stops shrinking from renaming
 * or removing the constants and their annotations, which Gson reads by reflection.
 */
package com.ixdezo.config.firebase.model.metroplitka;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AbMetroplitkaConfigAnalyticName {
    @SerializedName("variantA")
    A("variantA"),
    @SerializedName("variantB")
    B("variantB"),
    @SerializedName("variantC")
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
