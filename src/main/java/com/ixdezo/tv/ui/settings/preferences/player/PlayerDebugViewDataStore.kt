/*
 * A single shared instance keeps the overlay's flag and text in state flows, starting disabled.
 * Callers get read-only views, so a new collector receives the current value at once.
 */
package com.ixdezo.tv.ui.settings.preferences.player

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The player's debug overlay setting: whether it shows, and the text it shows.
 */
@Singleton
class PlayerDebugViewDataStore @Inject constructor() {
    private val enabled = MutableStateFlow(false)
    private val data = MutableStateFlow("")

    fun observeDebugViewEnabled(): StateFlow<Boolean> = enabled

    fun observeDebugViewData(): StateFlow<String> = data
}
