/*
 * A single shared holder of the loader state for the whole process. Screens write it through
 * setState and observe it through the read-only state flow.
 */
package com.ixdezo.tv.util.manager.loader

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the loader state the screens set; null until one is set. */
@Singleton
class LoaderManager @Inject constructor() {
    private val loaderState = MutableStateFlow<LoaderState?>(null)
    val state: StateFlow<LoaderState?> = loaderState.asStateFlow()

    fun setState(state: LoaderState) {
        // A StateFlow skips equal values, so setting FinishLoading twice emits only once.
        loaderState.value = state
    }
}
