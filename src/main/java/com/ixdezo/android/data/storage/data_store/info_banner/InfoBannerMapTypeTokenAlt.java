/*
 * A Gson type token whose subclass captures Map<String, Object>, the same as
 * InfoBannerMapTypeToken.
 */
package com.ixdezo.android.data.storage.data_store.info_banner;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class InfoBannerMapTypeTokenAlt extends TypeToken<Map<String, Object>> {
    InfoBannerMapTypeTokenAlt() {}
}
