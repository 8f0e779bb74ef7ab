/*
 * Immutable holder for a content group. The constructor sets the id, name, poster shape and assets
 * once, and getters read them. Its enums use Kotlin's enum layout, so Kotlin code can read
 * PosterType entries.
 */
package com.ixdezo.android.domain.model.content;

import com.ixdezo.android.domain.model.asset.Asset;
import java.util.List;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A group of content items, with the poster shape its items show in.
 */
public class ContentGroup {

    private final String id;
    private final String name;
    private final PosterType posterType;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getAssets.
     */
    private final List<Asset> assets;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public ContentGroup(String id, String name, PosterType posterType, List<Asset> assets) {
        this.id = id;
        this.name = name;
        this.posterType = posterType;
        this.assets = assets;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PosterType getPosterType() {
        return posterType;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    /**
     * Not a field of ContentGroup; UNDEFINED and OTHER are the only values.
     */
    public enum Type {
        UNDEFINED, OTHER
    }

    public enum PosterType {
        /**
         * Entries keep declaration order, so VERTICAL has ordinal zero.
         */
        VERTICAL, VERTICAL_LARGE, HORIZONTAL, HORIZONTAL_SMALL, SQUARE, CIRCLE, PLAYLIST_ITEM;

        /**
         * Built once from values(), so getEntries returns the same list every time.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
