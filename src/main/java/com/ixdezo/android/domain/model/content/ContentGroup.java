package com.ixdezo.android.domain.model.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A group of content items, with the poster shape its items show in.
 */
public class ContentGroup {

    public enum Type {
        UNDEFINED, OTHER
    }

    public enum PosterType {
        /**
         * Entries keep declaration order, so VERTICAL has ordinal zero.
         */
        VERTICAL, VERTICAL_LARGE, HORIZONTAL, HORIZONTAL_SMALL, SQUARE, CIRCLE, PLAYLIST_ITEM;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
