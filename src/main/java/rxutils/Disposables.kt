package rxutils

import io.reactivex.disposables.Disposable

fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}
