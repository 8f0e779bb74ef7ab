package com.ixdezo.android.domain.model.asset;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps the generic list type visible to Gson despite erasure.
 */
public final class StringListConverter$restoreList$1 extends TypeToken<List<? extends String>> {
    StringListConverter$restoreList$1() {}
}
