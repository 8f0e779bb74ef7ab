/*
 * A Gson type token whose subclass captures Map<String, Object>, so parsing keeps the map's
 * generic type.
 */
package com.ixdezo.android.data.storage.data_store.info_banner;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class InfoBannerMapTypeToken extends TypeToken<Map<String, Object>> {
    InfoBannerMapTypeToken() {}
}
