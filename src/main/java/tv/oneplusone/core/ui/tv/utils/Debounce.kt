/*
 * Builds functions that wait for a pause in calls before acting on the latest value.
 */
package tv.oneplusone.core.ui.tv.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs [action] with the last value given once no other value came for [delayMillis]. */
fun <T> debounce(delayMillis: Long, context: CoroutineContext, action: (T) -> Unit): (T) -> Unit {
    // Made once for each returned function, so the jobs of all its calls share the given context.
    val scope = CoroutineScope(context)
    var job: Job? = null
    return { value ->
        job?.cancel()
        // With 300 ms, calls at 0 and 100 ms cancel the first job, and action runs at 400 ms with
        // the second value.
        job = scope.launch {
            // A cancel during the wait ends the job here, so that job's action never runs.
            delay(delayMillis)
            action(value)
        }
    }
}

/** Runs [action] [delayMillis] after the last call, with that call's value; earlier calls are dropped. */
fun <T> delayedAction(delayMillis: Long, context: CoroutineContext, action: (T) -> Unit): (T) -> Unit =
    debounce(delayMillis, context, action)
