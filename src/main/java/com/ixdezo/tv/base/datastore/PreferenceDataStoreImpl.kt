/*
 * Subclasses supply the DataStore; saveValue writes one key through it.
 */
package com.ixdezo.tv.base.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Base of the stores kept in a preferences DataStore.
 */
abstract class PreferenceDataStoreImpl {
    abstract val dataStore: DataStore<Preferences>

    /**
     * edit suspends until the change is written, and applies it as one atomic update.
     */
    suspend fun <T> saveValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it.putPreference(key, value) }
    }
}
