/*
 * Stores a value under a typed preferences key through the indexed setter, replacing any value
 * already held there.
 */
package com.ixdezo.tv.base.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun <T> MutablePreferences.putPreference(key: Preferences.Key<T>, value: T) {
    this[key] = value
}
