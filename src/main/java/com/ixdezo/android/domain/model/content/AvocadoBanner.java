/*
 * A banner area element is read through its title, int position and Type, where Type is one of
 * four constants listed by getEntries.
 */
package com.ixdezo.android.domain.model.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface AvocadoBanner extends AreaElement {

    enum Type {
        CONTENT_AREA, RATE_APP, SUBSCRIPTION, AUTH;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    String getTitle();

    int getPosition();

    Type getType();
}
