package com.ixdezo.android.domain.model.asset.subtitle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps the generic list type visible to Gson at runtime.
 */
public final class LocalizedSubtitleConverter$restoreList$1 extends TypeToken<List<? extends LocalizedSubtitle>> {
    LocalizedSubtitleConverter$restoreList$1() {}
}
