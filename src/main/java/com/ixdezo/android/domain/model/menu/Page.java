/*
 * Eight informational page kinds, from TERMS_OF_SERVICE to CONTENT_NOT_INCLUDED_TO_BUNDLE_LIVE;
 * getEntries lists them in declaration order through one cached list.
 */
package com.ixdezo.android.domain.model.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Page {
    TERMS_OF_SERVICE,
    FAQ,
    ABOUT_US,
    CONTACT_INFORMATION,
    HOW_TO_SUBSCRIBE,
    CONTENT_NOT_INCLUDED_TO_BUNDLE_MOVIE,
    HOW_TO_MANAGE_SUBSCRIPTION,
    CONTENT_NOT_INCLUDED_TO_BUNDLE_LIVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
