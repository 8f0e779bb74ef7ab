/*
 * Gives Gson the full generic type Map<String, Object> for deserializing JSON objects.
 */
package com.ixdezo.config.firebase.module;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeToken extends TypeToken<Map<String, Object>> {
    StringObjectMapTypeToken() {
    }
}
