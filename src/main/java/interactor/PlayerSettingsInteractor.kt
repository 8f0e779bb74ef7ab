package interactor

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import snapshot.SettingsSnapshot
import update.SettingsUpdate

/**
 * The player settings: one snapshot per content, and the updates the player applies as they come.
 */
@Singleton
class PlayerSettingsInteractor @Inject constructor() {
    private val snapshots = MutableStateFlow<List<SettingsSnapshot>>(emptyList())
    private val updates = MutableSharedFlow<SettingsUpdate>(replay = 1)

    fun getSettings(): Result<List<SettingsSnapshot>> = Result.success(snapshots.value)

    fun setSettings(settings: List<SettingsSnapshot>) {
        snapshots.value = settings
    }

    fun observeSettings(): Flow<SettingsUpdate> = updates

    fun update(update: SettingsUpdate) {
        updates.tryEmit(update)
    }
}
