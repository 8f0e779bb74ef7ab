package com.ixdezo.tv.ui.main.grid.view_model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Shares the state in [scope] while collected, and for [timeoutMs] after the last collector leaves. */
fun <T> StateFlow<T>.toSharedState(timeoutMs: Int, scope: CoroutineScope): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(timeoutMs.toLong()), value)
