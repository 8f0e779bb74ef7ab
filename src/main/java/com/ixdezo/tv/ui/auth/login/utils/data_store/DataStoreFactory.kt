/*
 * Creates the app's preferences DataStore lazily with double-checked locking. The volatile field
 * gives a read without locking once it is set, and the second check inside synchronized stops two
 * threads from each creating one.
 */
package com.ixdezo.tv.ui.auth.login.utils.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The app's preferences DataStore. DataStore allows one instance per file, so every caller shares
 * the one made first.
 */
object DataStoreFactory {
    @Volatile
    private var dataStore: DataStore<Preferences>? = null

    fun create(context: Context): DataStore<Preferences> = dataStore ?: synchronized(this) {
        // Only the first caller's context is used; later calls return the stored instance whatever
        // context they pass.
        dataStore ?: PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile("app_preferences") }
            .also { dataStore = it }
    }
}
