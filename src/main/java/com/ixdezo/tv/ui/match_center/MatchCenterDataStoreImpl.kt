/*
 * Keeps one show-score flag in a Preferences DataStore. It can be read once or as a stream, and it
 * is written through the inherited saveValue helper. A flag that was never set reads as false.
 */
package com.ixdezo.tv.ui.match_center

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.ixdezo.tv.base.datastore.PreferenceDataStoreImpl
import com.ixdezo.tv.ui.auth.login.utils.data_store.DataStoreFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class MatchCenterDataStoreImpl(context: Context) : PreferenceDataStoreImpl(), MatchCenterRepository {
    override val dataStore: DataStore<Preferences> = DataStoreFactory.create(context)

    override suspend fun getShowScore(): Boolean {
        // first() suspends for the current snapshot only, so this is a one-off read rather than an
        // observation.
        val preferences = dataStore.data.first()
        return preferences[MatchCenterPreferences.getShowScoreKey()] ?: false
    }

    override suspend fun getShowScoreFlow(): Flow<Boolean> {
        // Every store emission maps to the flag, so collectors see later setShowScore writes; a
        // missing key still gives false.
        return dataStore.data.map { preferences ->
            preferences[MatchCenterPreferences.getShowScoreKey()] ?: false
        }
    }

    override suspend fun setShowScore(showScore: Boolean) {
        saveValue(MatchCenterPreferences.getShowScoreKey(), showScore)
    }
}
