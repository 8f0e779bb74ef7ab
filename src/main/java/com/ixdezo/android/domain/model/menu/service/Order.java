package com.ixdezo.android.domain.model.menu.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface Order {
    String getProductId();

    String getDisplayName();

    String getImage();

    String getDesc();

    String getFullDesc();

    String getSubline();

    Price getOrderPrice();

    boolean isPurchased();

    boolean isPromo();

    SubscriptionStatus getSubscriptionStatus();

    Status getStatus();

    /**
     * The duration unit is a raw string here, not the DurationUnit enum.
     */
    String getDurationUnit();

    VodStatistics getStatistic();

    /**
     * Status and SubscriptionStatus both declare EXPIRED. These are distinct constants of
     * different enums.
     */
    enum Status {
        PURCHASED, AVAILABLE, EXPIRED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    enum SubscriptionStatus {
        ACTIVE, FREEZED, EXPIRED, TERMINATED, TEMPORARY_ACTIVE, NONE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
