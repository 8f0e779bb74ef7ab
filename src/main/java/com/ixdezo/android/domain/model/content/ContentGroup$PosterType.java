package com.ixdezo.android.domain.model.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum PosterType {
        /**
         * Entries keep declaration order, so VERTICAL has ordinal zero.
         */
        VERTICAL, VERTICAL_LARGE, HORIZONTAL, HORIZONTAL_SMALL, SQUARE, CIRCLE, PLAYLIST_ITEM;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
