/*
 * Adds a dispose that tolerates a null or an already disposed Disposable.
 */
package rxutils

import io.reactivex.disposables.Disposable

fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}

/** Disposes [disposable] unless it already is. */
fun dispose(disposable: Disposable) = disposable.disposeSafely()
