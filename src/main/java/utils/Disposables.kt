/*
 * Two helpers: dispose an Rx Disposable only if it is not yet disposed, and prefix scheme-less
 * image urls with https.
 */
package utils

import io.reactivex.disposables.Disposable

fun disposeSafely(disposable: Disposable) {
    if (!disposable.isDisposed) disposable.dispose()
}

/** Image urls may come without a scheme ("//host/path"); those are loaded over https. */
fun resolveImageUrl(url: String): String = if (url.startsWith("//")) "https:$url" else url
