/*
 * Keeps the per-content settings snapshots and a merged view of the player settings, and streams
 * each settings update to observers. update folds the incoming update into current by setting kind
 * and by playback parameters, then emits the raw update. observeSettings starts each collector
 * with that merged value, then passes on the raw updates that follow. The snapshots are a separate
 * store that is read and replaced whole.
 */
package interactor

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import model.SelectableSetting
import snapshot.SettingsSnapshot
import update.SettingsUpdate

/**
 * The player settings: one snapshot per content, and the updates the player applies as they come.
 * A new observer first gets the current settings as a whole: the latest of each kind and the
 * latest playback parameters.
 */
@Singleton
class PlayerSettingsInteractor @Inject constructor() {
    private val snapshots = MutableStateFlow<List<SettingsSnapshot>>(emptyList())
    /**
     * tryEmit never suspends; with no collector the update is not kept here, only in current.
     */
    private val updates = MutableSharedFlow<SettingsUpdate>(extraBufferCapacity = 1)
    private val current = MutableStateFlow(SettingsUpdate(emptyList()))

    /**
     * Always a success holding the last list given to setSettings, or an empty list before the
     * first call.
     */
    fun getSettings(): Result<List<SettingsSnapshot>> = Result.success(snapshots.value)

    fun setSettings(settings: List<SettingsSnapshot>) {
        snapshots.value = settings
    }

    fun observeSettings(): Flow<SettingsUpdate> = updates.onSubscription { emit(current.value) }

    fun update(update: SettingsUpdate) {
        // associateBy keeps the last setting of each kind at the place where that kind first
        // appeared, so [Speed 1x, Quality auto] plus [Speed 1.5x] gives [Speed 1.5x, Quality
        // auto]; a null playback part keeps the old one.
        current.update { settings ->
            SettingsUpdate(
                (settings.items() + update.items()).associateBy(::kindOf).values.toList(),
                update.playbackSettings() ?: settings.playbackSettings(),
            )
        }
        // current is updated first, so an observer that subscribes after this point starts from a
        // value that already includes the update.
        updates.tryEmit(update)
    }

    /**
     * The key by which update merges; the when covers every subclass, so a new setting type needs
     * its own key here.
     */
    private fun kindOf(setting: SelectableSetting) = when (setting) {
        is SelectableSetting.Speed -> 0
        is SelectableSetting.Quality -> 1
        is SelectableSetting.Subtitles -> 2
        is SelectableSetting.Audio -> 3
    }
}
