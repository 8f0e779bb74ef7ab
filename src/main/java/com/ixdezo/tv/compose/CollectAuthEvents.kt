/*
 * Collects AuthEvent values while this composable is in the composition. Collection runs in the
 * composition's coroutine scope, and AuthEventCollector does the handling.
 */
package com.ixdezo.tv.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.ixdezo.tv.ui.auth.login.utils.AuthEvent

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Collects authorization UI events from a Flow and handles them.
 */
@Composable
fun CollectAuthEvents(eventFlow: SharedFlow<AuthEvent>, focusFieldEvent: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the lifecycle owner, so a new owner cancels the old collection and starts another
    // one. Disposal cancels the job through AuthEffectHandle. Collecting a SharedFlow never ends
    // by itself, so the job runs until it is cancelled.
    DisposableEffect(lifecycleOwner) {
        val job = coroutineScope.launch {
            eventFlow.collect(AuthEventCollector(focusFieldEvent, keyboardController))
        }
        AuthEffectHandle(job)
    }
}
