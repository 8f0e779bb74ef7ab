/*
 * A content preview is exposed as read-only getters: identity, title and description, several
 * image and video URLs, provider, poster type, payment label data, purchase state, content type,
 * progress and pin protection. The two nested enums classify the content and its purchase
 * availability, each with its own cached entries list.
 */
package com.ixdezo.android.domain.model.content.preview;

import com.ixdezo.android.domain.model.content.ContentGroup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface AssetPreview {

    enum ContentType {
        VOD, LIVE_CHANNEL, SPORT_EVENT, CAST_AND_CREW, NONE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    enum PurchaseState {
        AVAILABLE, BLOCKED, UNKNOWN;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    PurchaseState getPurchaseState();

    ContentType getContentType();

    /**
     * Returned as a plain int; its range and unit are left to implementations.
     */
    int getProgress();

    String getTitle();

    String getDescription();

    String getUuid();

    String getVerticalImageUrl();

    String getHorizontalImageUrl();

    String getPreviewUrl();

    String getPosterUrl();

    String getProvider();

    String getProviderLogo();

    ContentGroup.PosterType getPosterType();

    PaymentLabelUiResponseData getPaymentLabelUiResponseData();

    String getTrailerUrl();

    boolean getPinProtected();
}
