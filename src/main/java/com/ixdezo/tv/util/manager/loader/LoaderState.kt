/*
 * Only one state exists: loading has finished.
 */
package com.ixdezo.tv.util.manager.loader

/** The state of the screen's loader. */
sealed interface LoaderState {
    data object FinishLoading : LoaderState
}
